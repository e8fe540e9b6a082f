// Token accounting in the "tokens" preferences: the last GigaChat balance ("balance", "balance_at") and the
// tokens spent per day ("used:<date>"); stateFlow holds the state built from them.
package app.core

import android.content.Context
import android.content.SharedPreferences
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow

class Tokens(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("tokens", Context.MODE_PRIVATE)

    val stateFlow = MutableStateFlow(buildState())

    /** Adds tokens spent today (GigaChatClient's usageStore). */
    fun record(tokens: Long) {
        val key = "used:${LocalDate.now()}"
        prefs.edit().putLong(key, prefs.getLong(key, 0L) + tokens).apply()
        stateFlow.value = buildState()
    }

    fun buildState(): FileEntryHolder {
        // "a:1;b:2" gives two entries; entries that do not parse are dropped.
        val buckets = prefs.getString("balance", null)?.takeIf { it.isNotBlank() }?.split(';')?.mapNotNull { entry ->
            val value = entry.substringAfterLast(':').toLongOrNull() ?: return@mapNotNull null
            ObjectParser(entry.substringBeforeLast(':'), value)
        }
        val today = LocalDate.now()
        val month = (0L until 30L).sumOf { prefs.getLong("used:${today.minusDays(it)}", 0L) }
        return FileEntryHolder(buckets, prefs.getLong("used:$today", 0L), month)
    }
}

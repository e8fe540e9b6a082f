// Token accounting in the "tokens" preferences: the last GigaChat balance ("balance", "balance_at") and the
// tokens spent per day ("used:<date>"); stateFlow holds the state built from them. Also another name for Buttons
// (the app's composables): button and textButton.
package app.core

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the token counters in one SharedPreferences file and republishes the derived state after
 * every record, so collectors of stateFlow see each change.
 */
class Tokens(context: Context) : Buttons() {
    companion object {
        @JvmStatic
        fun button(text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
            Buttons.primary(text, onClick, modifier, enabled, composer, changed, defaults)

        @JvmStatic
        fun textButton(text: String, onClick: Function0<*>, modifier: Modifier?, danger: Boolean, composer: Composer, changed: Int, defaults: Int) =
            Buttons.secondary(text, onClick, modifier, danger, composer, changed, defaults)

        /** Modifier.background(color, shape) as the overview list's items take it. */
        @JvmStatic
        fun defaultInsets(modifier: Modifier?, color: Long, shape: androidx.compose.ui.graphics.Shape): ComposeModifier =
            UiModifier.wrap(UiModifier.real(modifier).background(androidx.compose.ui.graphics.Color(color.toULong()), shape))

        // The tab chips' theme colours (NavigationBarItem's: active icon, active label, indicator, inactive icon and label).
        @JvmField val chipContainerRole = ColorRole { it.onSecondaryContainer }
        @JvmField val chipContentRole = ColorRole { it.onSurface }
        @JvmField val chipIconRole = ColorRole { it.secondaryContainer }
        @JvmField val chipSelectedContainerRole = ColorRole { it.onSurfaceVariant }
        @JvmField val chipSelectedContentRole = ColorRole { it.onSurfaceVariant }

        /** kotlinx.coroutines' threadContextElements (FlowOperator's undispatched context switch counts them). */
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun threadContextElements(context: kotlin.coroutines.CoroutineContext): Any = kotlinx.coroutines.internal.threadContextElements(context)
    }

    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("tokens", Context.MODE_PRIVATE)

    /**
     * Must stay below prefs: buildState reads prefs, so declaring stateFlow first would run it
     * before prefs is set.
     */
    val stateFlow = MutableStateFlow(buildState())

    /** Adds tokens spent today (GigaChatClient's usageStore). */
    fun record(tokens: Long) {
        // The key uses the day's ISO text, so the first record after midnight starts a new day's
        // count.
        val key = "used:${LocalDate.now()}"
        // The new total is the stored value plus tokens: 120 stored plus 30 gives 150. apply
        // writes in the background.
        prefs.edit().putLong(key, prefs.getLong(key, 0L) + tokens).apply()
        // The whole state is rebuilt rather than patched, so the 30-day total also includes the
        // new tokens.
        stateFlow.value = buildState()
    }

    fun buildState(): FileEntryHolder {
        // "a:1;b:2" gives two entries; entries that do not parse are dropped.
        val buckets = prefs.getString("balance", null)?.takeIf { it.isNotBlank() }?.split(';')?.mapNotNull { entry ->
            val value = entry.substringAfterLast(':').toLongOrNull() ?: return@mapNotNull null
            // The split is at the last colon, so a name may itself contain colons: "x:y:5" gives
            // the name x:y and the value 5.
            ObjectParser(entry.substringBeforeLast(':'), value)
        }
        val today = LocalDate.now()
        // Covers today and the 29 days before it: until excludes 30, so minusDays runs from 0 to
        // 29.
        val month = (0L until 30L).sumOf { prefs.getLong("used:${today.minusDays(it)}", 0L) }
        // buckets is null, not empty, when balance is missing or blank; quota_reset counts by its
        // presence only, whatever value it holds.
        return FileEntryHolder(buckets, prefs.getLong("used:$today", 0L), month, prefs.contains("quota_reset"))
    }
}

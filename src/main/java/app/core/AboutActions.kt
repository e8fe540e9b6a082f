// The about card's clicks (ReferralInfoContent's last kind): download an offered version, open the subscription page,
// switch the anonymous statistics, check for an update, close the update dialog.
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.solvonia.gosha.GoshaApp

private fun Context.openLink(url: String) =
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

class DownloadAction(@Suppress("unused") private val scope: ColumnScope, private val context: Context, private val update: UpdateInfo) : ClickAction {
    override fun run(): Any {
        context.openLink(update.url)
        return Unit
    }
}

/** The purchase page, only over https (the server's pay_url). */
class SubscribeAction(@Suppress("unused") private val scope: ColumnScope, private val context: Context, private val profile: State<*>) : ClickAction {
    override fun run(): Any {
        val url = (profile.value as CloudState).subscriptionUrl
        if (url.startsWith("https://")) context.openLink(url)
        return Unit
    }
}

class StatsToggle(private val app: GoshaApp, private val enabled: MutableState<Any?>, @Suppress("unused") private val kind: Byte) : ValueCallback {
    override fun accept(value: Any?): Any {
        enabled.value = value
        app.settings.prefs.edit().putBoolean("stats_enabled", value as Boolean).apply()
        return Unit
    }
}

/** Asks the server for an update; the answer (an UpdateStatus) opens the update dialog. */
class CheckUpdateAction(
    private val scope: CoroutineScope, private val checking: MutableState<Any?>, private val app: GoshaApp,
    private val latest: MutableState<Any?>, @Suppress("unused") private val kind: Byte,
) : ClickAction {
    override fun run(): Any {
        scope.launch {
            checking.value = true
            try {
                latest.value = app.cloud.fetchUpdateState()
            } finally {
                checking.value = false
            }
        }
        return Unit
    }
}

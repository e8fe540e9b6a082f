// "Оформить подписку": opens the external payment page the server gave (CloudState.payUrl) in the browser.
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State

class SubscribeAction(@Suppress("UNUSED_PARAMETER") scope: Any?, private val context: Context, private val profile: State<*>) : ClickAction {
    override fun run(): Any {
        // profile must hold a CloudState at click time, or the cast throws before anything opens.
        val url = (profile.value as CloudState).payUrl
        // runCatching swallows a failed start, such as no app able to open the link; NEW_TASK lets
        // a non-Activity context start it.
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        return Unit
    }
}

// "Скачать версию N": opens the update's URL (from the app's own server) in the browser.
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri

class DownloadAction(@Suppress("UNUSED_PARAMETER") scope: Any?, private val context: Context, private val update: UpdateInfo) : ClickAction {
    override fun run(): Any {
        // NEW_TASK allows starting from a context that is not an activity; runCatching swallows
        // any failure, such as no app able to open the URL, so the click does nothing.
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(update.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        return Unit
    }
}

// The inbox's entries (UiStateAction kind 4's list, kind 6): title and text of each; a tap opens what the entry is about
// (a report asks "how did it go", a review opens the events review, a reply opens the contact form, an update its link).
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import ru.solvonia.gosha.GoshaApp
import ru.solvonia.gosha.data.Inbox

/**
 * items.value must be a List when accept runs, or the cast throws ClassCastException.
 */
class ListLambda(
    private val items: State<*>, private val app: GoshaApp, private val context: Context,
    private val onNavigate: ClickAction, private val onBack: ClickAction, @Suppress("unused") private val kind: Byte,
) : Consumer {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?): Any {
        (value as LazyListScope).items(items.value as List<Inbox.Item>) { item ->
            Column(Modifier.fillMaxWidth().clickable { open(item) }) {
                Text(item.title, color = AppColors.Text, style = MaterialTheme.typography.titleSmall,
                    fontWeight = if (item.read) FontWeight.Normal else FontWeight.Bold)
                Text(item.text, color = AppColors.Outline, style = MaterialTheme.typography.bodySmall)
            }
        }
        // Consumer requires a return value, so Unit is returned after the rows are declared.
        return Unit
    }

    /**
     * A known kind sets shared app state, navigates or opens a link, and then onBack runs. Unknown
     * kinds return early without onBack. A report whose id ReportEventMapper.parse turns into null
     * also returns before onBack, leaving pendingReport untouched.
     */
    private fun open(item: Inbox.Item) {
        when (item.kind) {
            "report" -> app.pendingReport.value = ReportEventMapper.parse(item.id) ?: return
            "review" -> app.dialogShown.value = true
            "reply" -> onNavigate.run()
            "update" -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.id)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            else -> return
        }
        onBack.run()
    }
}

// The settings section "Ваши данные · 152-ФЗ" (a section body): the export result line, then ScreenLambda kind 10 (policy, terms, export, delete all, revoke).
package app.core

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Runs as a composable lambda of scope, composer and changed. The launcher and dialog flags are
 * passed on to ScreenLambda, which draws the actions.
 */
class PrivacySectionContent(
    private val context: Context, private val documentLauncher: Any, private val showDataDialog: MutableState<Boolean>,
    private val showEraseDialog: MutableState<Boolean>, private val dataMessage: MutableState<Any?>,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // Nothing is drawn while dataMessage is null. Otherwise its second part is the text, shown
        // in the success colour only when its first part is true and in the error colour
        // otherwise.
        composer.emit {
            (dataMessage.value as OverviewResult?)?.let { message ->
                Text(message.second as String, color = if (message.first == true) AppColors.Success else AppColors.Error, style = MaterialTheme.typography.bodySmall)
            }
        }
        ScreenLambda(context, documentLauncher, showDataDialog, showEraseDialog, 10.toByte()).invoke(Editor.of(composer), 0)
    }
}

// The settings section "Напоминания" (a section body: column scope, composer, changed): notification permission, event reports (event_reports), the voice-note mode (voice_save_mode).
package app.core

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.solvonia.gosha.GoshaApp

/** Each pair is the stored voice_save_mode and its chip label; "" asks every time. */
val voiceSaveModes = listOf("" to "Спрашивать", "text" to "Только текст", "both" to "Текст и аудио", "audio" to "Только аудио")

/**
 * The scope and changed arguments are ignored; what the section shows comes only from the state
 * cells passed in, which this class reads and writes but does not create.
 */
class RemindersSectionContent(
    private val permissionLauncher: PermissionCallback, private val app: GoshaApp,
    @Suppress("UNUSED_PARAMETER") context: Context, private val notificationPermission: MutableState<Boolean>,
    private val eventReports: MutableState<Boolean>, private val voiceSaveMode: MutableState<String>,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.emit { Body() }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun Body() {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Nothing in this section writes notificationPermission, so the warning and the button
            // stay until whoever owns that cell updates it after the request.
            if (!notificationPermission.value) {
                Text("Уведомления выключены — напоминания не придут.", color = AppColors.Error, style = MaterialTheme.typography.bodySmall)
                SecondaryButton("Разрешить уведомления", { permissionLauncher.launch(arrayOf("android.permission.POST_NOTIFICATIONS")) })
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Отчёты о событиях", Modifier.weight(1f), color = AppColors.Text, style = MaterialTheme.typography.titleMedium)
                Switch(eventReports.value, { on ->
                    app.settings.prefs.edit().putBoolean("event_reports", on).apply()
                    // The state takes the callback's argument rather than being toggled, so a
                    // repeated callback with the same value leaves it unchanged.
                    eventReports.value = on
                    // Re-planned at once: off cancels the report alarms, on sets them.
                    CoroutineScope(Dispatchers.IO).launch { ReportScheduler.rescheduleReports(app) }
                })
            }
            Text("Голосовые заметки", color = AppColors.Text, style = MaterialTheme.typography.titleMedium)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // One chip is selected when the state holds one of the four stored values, and any
                // other value leaves every chip unselected.
                voiceSaveModes.forEach { (mode, label) ->
                    FilterChip(voiceSaveMode.value == mode, {
                        // Same order as the switch, preference first and then state, but nothing
                        // is rescheduled for this setting.
                        app.settings.prefs.edit().putString("voice_save_mode", mode).apply()
                        voiceSaveMode.value = mode
                    }, { Text(label) })
                }
            }
        }
    }
}

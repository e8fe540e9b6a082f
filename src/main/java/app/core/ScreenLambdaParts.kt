// The pieces ScreenLambda's kinds 3-8 call that the first commit does not hold, in their plainest form: the add-event dialog's field labels,
// a stats card (kind 4), a date-and-time row (5), an image card (6) and a recorded meeting's card (8); StatsData, ThumbnailSpec and
// ThumbnailStyle are declared by use (no caller of those kinds is in the tree).
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class StatsData

class ThumbnailSpec

class ThumbnailStyle

object ScreenLambdaLabels {
    @JvmField
    val note = ComposableLambdaRef(-6, false, { c: Composer, _: Int -> c.emit { Text("Что") } })

    @JvmField
    val time = ComposableLambdaRef(-7, false, { c: Composer, _: Int -> c.emit { Text("Время") } })

    @JvmField
    val timeHint = ComposableLambdaRef(-8, false, { c: Composer, _: Int -> c.emit { Text("чч:мм") } })

    @JvmField
    val duration = ComposableLambdaRef(-9, false, { c: Composer, _: Int -> c.emit { Text("Минут") } })
}

/**
 * Only text, with nothing clickable: a full-width column with the title over a muted, smaller
 * subtitle and 4 dp above and below.
 */
fun statsCard(title: String, subtitle: String, composer: Composer) = composer.emit {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        Text(subtitle, color = AppColors.TextMuted, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * A null millis shows the label in place of a date; the time button always reads the same fixed
 * word, never the chosen time.
 */
fun dateTimeRow(millis: Long?, onPickDate: ClickAction, label: String, onPickTime: ClickAction, composer: Composer) = composer.emit {
    Row(Modifier.fillMaxWidth()) {
        TextButton({ onPickDate.run() }) { Text(if (millis == null) label else NoteScreens.formatTimestamp(millis)) }
        TextButton({ onPickTime.run() }) { Text("Время") }
    }
}

/**
 * The click goes on after whatever UiModifier.real makes of the given modifier, null included, so
 * the whole text is the tap target.
 */
fun imageCard(onClick: ClickAction, modifier: Modifier?, composer: Composer) = composer.emit {
    Text("Изображение", UiModifier.real(modifier).clickable { onClick.run() })
}

fun meetingRecordCard(meeting: MeetingFile, onOpen: ClickAction, onShare: ClickAction, onDelete: ClickAction, composer: Composer) =
    composer.emit {
        // clickable sits before padding, so the padded area also opens the meeting, while the two
        // buttons inside take their own taps.
        Column(Modifier.fillMaxWidth().clickable { onOpen.run() }.padding(vertical = 4.dp)) {
            Text("Встреча " + NoteScreens.formatTimestamp(meeting.startMs), style = MaterialTheme.typography.titleSmall)
            // This when is an expression with no else, so it must name every MeetingState; e.g.
            // Transcribing with done 3 and total 10 reads "Расшифровка: 3 из 10".
            Text(when (meeting.state) {
                MeetingState.Waiting -> "В очереди на расшифровку"
                MeetingState.Transcribing -> "Расшифровка: ${meeting.done} из ${meeting.total}"
                MeetingState.Protocol -> "Составляется протокол"
                // The tap the Failed text asks for is the same onOpen every other state uses.
                MeetingState.Failed -> "Ошибка: ${meeting.error} — нажмите, чтобы повторить"
            }, color = AppColors.TextMuted, style = MaterialTheme.typography.bodySmall)
            Row {
                TextButton({ onShare.run() }) { Text("Сохранить аудио") }
                TextButton({ onDelete.run() }) { Text("Удалить") }
            }
        }
    }

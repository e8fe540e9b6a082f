// The bodies the report dialogs hand to the AlertDialog (VoiceScreens): the event report's confirm, dismiss, title and text
// (text field, record button, keep-the-audio switch), its timer and transcription; the inbox button's badge; the events
// review's confirm, dismiss, period choice and the finished review (ReportDocument).
package app.core

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.solvonia.gosha.GoshaApp
import java.io.File
import kotlin.coroutines.Continuation

/** A composable body of the lowered code's shape (composer, changed). */
abstract class DialogPart : (Any?, Any?) -> Any? {
    /**
     * The first argument is cast to Composer, so anything else throws. Each call hands Content to
     * the composer's emit and then returns Unit.
     */
    final override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as Composer).emit { Content() }
        return Unit
    }

    /**
     * Subclasses supply only what is drawn; invoke is final.
     */
    @androidx.compose.runtime.Composable
    abstract fun Content()
}

/** A suspend block of the lowered code's shape (scope, continuation). */
abstract class SuspendPart : (Any?, Any?) -> Any? {
    /**
     * Subclasses supply only the suspending body; invoke is final.
     */
    abstract suspend fun run(scope: CoroutineScope)

    @Suppress("UNCHECKED_CAST")
    final override fun invoke(scope: Any?, completion: Any?): Any? {
        // At runtime, a suspend lambda with a receiver is a function of its receiver and a
        // continuation. So invoke can start run with the caller's scope and completion, and
        // completion must be the caller's Continuation.
        val block: suspend CoroutineScope.() -> Unit = { run(this) }
        // The value returned may be the suspension marker rather than Unit, so the caller must
        // treat it as a coroutine result.
        return (block as (Any?, Any?) -> Any?)(scope, completion)
    }
}

/**
 * Built from ColorTokens.warning read as a ULong, the packed form that Color's value constructor
 * takes.
 */
private val warning = androidx.compose.ui.graphics.Color(ColorTokens.warning.toULong())

/**
 * An unchecked cast: a wrong T fails only when the value is read or written as T, not at the cast
 * itself.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> MutableState<*>.of() = this as MutableState<T>

/**
 * The save button. A click casts each state to BooleanState, hands them to VoiceSessionRunnable
 * and runs it at once. The button is disabled while busy and while a recording is on.
 */
class VoiceBodyContent(
    private val scope: TaskScope, private val app: GoshaApp, private val event: ReportEvent, private val context: Context,
    private val onBack: ClickAction, private val text: ObservableValue, private val file: ObservableValue, private val saveAudio: ObservableValue,
    private val error: ObservableValue, private val busy: ObservableValue, private val showDialog: ObservableValue,
) : DialogPart() {
    @androidx.compose.runtime.Composable
    override fun Content() = PrimaryButton("Сохранить", {
        // Any state that is not a BooleanState makes the click throw before anything is saved.
        VoiceSessionRunnable(scope, text as BooleanState, file as BooleanState, saveAudio as BooleanState, error as BooleanState,
            busy as BooleanState, context, app, onBack, event).run()
    }, enabled = busy.value != true && showDialog.value != true)
}

class BackButtonContent(private val onBack: ClickAction, private val showDialog: ObservableValue, private val file: ObservableValue) : DialogPart() {
    /**
     * Cancel does nothing while a recording is on. Otherwise it deletes the recorded file, if
     * there is one, before going back, so an unsaved recording is not left on disk.
     */
    @androidx.compose.runtime.Composable
    override fun Content() = SecondaryButton("Отмена", { if (showDialog.value != true) { (file.value as File?)?.delete(); onBack.run() } })
}

/** The event report's title (kind 29). */
class EventLambda(private val event: ReportEvent, @Suppress("unused") private val kind: Byte) : DialogPart() {
    /**
     * The event's title is shown inside guillemets.
     */
    @androidx.compose.runtime.Composable
    override fun Content() = Text("Как прошло «${event.title}»?")
}

class VoiceControlsContent(
    @Suppress("unused") private val audioFile: AudioRecorder, private val canTranscribe: Boolean, @Suppress("unused") private val scope: TaskScope,
    @Suppress("unused") private val app: GoshaApp, private val onRecorded: Any, private val busy: ObservableValue, private val showDialog: ObservableValue,
    private val file: ObservableValue, private val error: ObservableValue, private val saveAudio: ObservableValue, private val text: ObservableValue,
    private val recordElapsed: LongState,
) : DialogPart() {
    @androidx.compose.runtime.Composable
    override fun Content() = Column(Modifier.verticalScroll(rememberScrollState())) {
        // Typing writes straight into text. The field is locked while busy and shows at least
        // three lines.
        OutlinedTextField(text.value as String, { text.of<String>().value = it }, Modifier.fillMaxWidth(), label = { Text("Как прошло") },
            enabled = busy.value != true, minLines = 3)
        // showDialog doubles as the recording flag: true means a recording is running.
        val recording = showDialog.value == true
        // recordElapsed is in milliseconds. For example, 125000 ms gives 125 s, shown as 2:05
        // through the minutes and zero-padded seconds.
        val seconds = recordElapsed.longValue / 1000
        // onRecorded is read as a State that holds a ClickAction, so a click runs whichever action
        // the state holds at that moment.
        SecondaryButton(if (recording) "⏹ Остановить · %d:%02d".format(seconds / 60, seconds % 60) else "🎤 Рассказать голосом",
            { ((onRecorded as androidx.compose.runtime.State<*>).value as ClickAction).run() })
        // The hint appears only when transcription cannot be used.
        if (!canTranscribe) Caption("Расшифровка голоса — с подпиской и ключом GigaChat")
        // The keep-audio checkbox appears only once a recording file exists.
        if (file.value != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Ticking writes the Boolean straight into saveAudio.
                Checkbox(saveAudio.value == true, { saveAudio.of<Boolean>().value = it })
                Text("Сохранить аудио в заметку")
            }
        }
        (error.value as String?)?.let { Text(it, color = warning) }
    }
}

/** The inbox button's icon: a bell with the unread count. */
class InboxCountContent(private val unread: Int) : DialogPart() {
    /**
     * A count of zero or less shows the bare bell; for example, 3 shows the bell followed by 3.
     */
    @androidx.compose.runtime.Composable
    override fun Content() = Text(if (unread > 0) "🔔$unread" else "🔔")
}

/** While the recording dialog is open, the elapsed time since its start (kind 19). */
class TimerEffect(
    private val showDialog: ObservableValue, private val recordStart: LongState, private val recordElapsed: LongState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("unused") private val kind: Byte,
) : SuspendPart(), TwoArgFunction {
    override suspend fun run(scope: CoroutineScope) {
        // Reset first, so a newly opened dialog never shows the previous recording's time.
        recordElapsed.longValue = 0
        while (showDialog.value == true) {
            // Measured from recordStart rather than added up tick by tick, so late ticks cannot
            // drift. For example, a start at 10000 and a current time of 12600 give 2600 ms.
            recordElapsed.longValue = System.currentTimeMillis() - recordStart.longValue
            // Four updates a second keep the seconds display current. The loop ends within 250 ms
            // of showDialog turning false, and cancelling the coroutine ends it at the delay.
            delay(250)
        }
    }
}

/** The recorded report's speech added to its text (SpeechTranscriber). */
class TranscribeTask(
    private val app: GoshaApp, private val file: File, private val error: ObservableValue, private val text: ObservableValue,
    private val busy: ObservableValue, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : SuspendPart() {
    /**
     * The three states go to SpeechTranscriber as typed MutableStates, and the file is passed as
     * it is.
     */
    override suspend fun run(scope: CoroutineScope) = SpeechTranscriber(app, file, error.of(), text.of(), busy.of()).transcribe()
}

/** The event report's submit (VoiceSessionRunnable mode 1): the answer is saved as a note keyed to the event, with the audio when kept. */
class ReportSubmitTask(
    private val file: File?, @Suppress("unused") private val context: Context, private val text: String, private val app: GoshaApp,
    private val onDone: ClickAction, private val withAudio: Boolean, private val event: ReportEvent, private val error: BooleanState,
    private val busy: BooleanState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : SuspendPart() {
    override suspend fun run(scope: CoroutineScope) {
        try {
            // An audio name is made only when audio is kept and a file exists; for example, at
            // time 5000 ms it is voice-5000.ogg. An empty name means no audio.
            val audioName = if (withAudio && file != null) "voice-${System.currentTimeMillis()}.ogg" else ""
            // The non-null assertion holds because a name exists only when file is non-null. The
            // copy replaces any file of the same name in the voice folder and creates missing
            // folders on the way.
            if (audioName.isNotEmpty()) file!!.copyTo(File(app.filesDir, "voice/$audioName"), overwrite = true)
            // A blank answer is saved under a fixed placeholder text, so a report with only audio
            // still has text. The note is tagged and keyed to the event.
            app.notes.addNote("«${event.title}»: " + text.ifBlank { "аудиоотчёт" }, listOf("отчёт"), audioFile = audioName, detail = event.key)
            // The temporary file is deleted only after the note is stored. If any step throws, the
            // file stays, and the error state gets the exception's message or a fixed fallback.
            file?.delete()
            onDone.run()
        } catch (e: Exception) {
            error.value = e.message ?: "Не удалось сохранить отчёт"
        } finally {
            // busy is cleared on every path, whether the save succeeds or fails.
            busy.value = false
        }
    }
}

/** The Yandex account's check after its login and password were saved (VoiceSessionRunnable mode 2, kind 1): the calendars are
 *  loaded anew; the status line says how it went, and the target calendar falls back to the first writable one. */
class AccountSyncTask(
    private val app: GoshaApp, @Suppress("unused") private val source: BooleanState, @Suppress("unused") private val flag: BooleanState,
    @Suppress("unused") private val login: BooleanState, @Suppress("unused") private val passwordStored: BooleanState, private val status: BooleanState,
    private val calendars: BooleanState, private val calendarId: BooleanState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Byte,
) : SuspendPart() {
    override suspend fun run(scope: CoroutineScope) {
        try {
            // A failure here leaves calendars and calendarId untouched and sets only a failed
            // status.
            val list = app.yandex.loadCalendars()
            calendars.value = list
            // The chosen calendar is kept while the new list still has its id. Otherwise the first
            // writable one is taken, or null when none is writable. For example, a saved id c with
            // the list [a read-only, b writable] gives b.
            if (list.none { it.id == calendarId.value }) calendarId.value = list.firstOrNull { it.writable }?.id
            // The status reports success along with the number of calendars loaded.
            status.value = OverviewResult(true, "Подключено · календарей: ${list.size}")
        } catch (e: Exception) {
            status.value = OverviewResult(false, e.message ?: "Не удалось подключиться")
        }
    }
}

/** The events review's confirm: "Собрать" builds the review of the chosen period (OverviewLoader). */
class ReviewContent(
    private val app: GoshaApp, private val scope: TaskScope, private val message: ObservableValue, private val loading: ObservableValue,
    private val period: ObservableValue, private val report: ObservableValue,
) : DialogPart() {
    @androidx.compose.runtime.Composable
    override fun Content() = PrimaryButton(if (loading.value == true) "Собираю…" else "Собрать", {
        // loading is set and the old message cleared before the launch. So at the next
        // recomposition the button turns disabled with its busy label, and the old error
        // disappears.
        loading.of<Boolean>().value = true
        message.value = null
        // Launched in scope, so the click returns at once; OverviewLoader gets the period and the
        // three states as typed MutableStates.
        scope.launch { OverviewLoader(app).loadOverview(period.of(), report.of(), message.of(), loading.of()) }
    }, enabled = loading.value != true)
}

/** The events review's dismiss (kind 4). */
class NavigationContent(private val onBack: ClickAction, private val loading: ObservableValue, @Suppress("unused") private val kind: Byte) : DialogPart() {
    /**
     * Closing is ignored while a review is being built.
     */
    @androidx.compose.runtime.Composable
    override fun Content() = SecondaryButton("Закрыть", { if (loading.value != true) onBack.run() })
}

/** The events review's text (kind 1): the period to review and the last error. */
class PeriodContent(
    private val period: ObservableValue, private val loading: ObservableValue, private val message: ObservableValue, @Suppress("unused") private val kind: Byte,
) : DialogPart() {
    @androidx.compose.runtime.Composable
    override fun Content() = Column {
        // One row for each Period entry, in declaration order.
        for (option in Period.entries) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Choosing writes the option straight into period; the radio buttons lock while
                // loading.
                RadioButton(period.value == option, { period.value = option }, enabled = loading.value != true)
                // Day gets its own label; every other period shows its day count followed by a
                // word for days, so a 7-day period reads as 7 days.
                Text(if (option == Period.Day) "Сегодня" else "${option.days} дней")
            }
        }
        (message.value as String?)?.let { Text(it, color = warning) }
    }
}

/** The finished events review: its title, heading and text, with a way back. */
object ReportDocument {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(title: String, heading: String, text: String, onBack: ClickAction, tags: List<String>, composer: Composer, changed: Int) = composer.emit {
        // The whole page scrolls and is padded by 16 dp. The back button comes after the text, so
        // a long review has to be scrolled to reach it.
        Column(Modifier.fillMaxWidth().padding(16.dp).verticalScroll(rememberScrollState())) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(heading, style = MaterialTheme.typography.titleSmall)
            Text(text)
            SecondaryButton("Назад", { onBack.run() })
        }
    }
}

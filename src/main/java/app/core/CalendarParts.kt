// The calendar tab's and the calendar settings' pieces that the first commit calls but does not hold: the tab's constant slots
// (CalendarSlots: the add-event dialog's title, the header's meeting button, the arrows, the add button) and AlertDialog under
// that name; FloatingActionButton (Surfaces), DatePickerDialog (Sheets), rememberSaveable (Composers) and the DatePicker
// itself (ColorSchemeLambda) as the lowered code calls them; the load on entry (CalendarLoadEffect), the toast's timeout
// (FormLambda), the event's report note (NoteFlowLambda), the app password's label (PasswordLabel), a list's empty state and the
// picker's DatePickerColors.
package app.core

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import ru.solvonia.gosha.GoshaApp
import kotlin.coroutines.Continuation

/**
 * Reads the Long as Compose's packed Color bits, colour space included, not as an ARGB int.
 */
private fun Long.color() = Color(toULong())

/**
 * Shows its text in the title style and the app's text colour. CalendarSlots uses it for the arrow
 * buttons.
 */
private class Glyph(private val text: String) : DialogPart() {
    @Composable
    override fun Content() = Text(text, color = AppColors.Text, style = MaterialTheme.typography.titleLarge)
}

/** The header's meeting button (ComposableSlot 27's icon): with a subscription the meeting recording starts (ActionRunnable 4); while it records, its controls. */
private object MeetingButton : DialogPart() {
    @Composable
    override fun Content() {
        val context = LocalContext.current
        // The application context is cast to the app's Application class, which supplies the cloud
        // state read by the gate below.
        val app = context.applicationContext as GoshaApp
        // A one-shot trigger: setting it true relaunches the effect, which sends start and resets
        // the trigger. The relaunch with false then does nothing.
        val start = remember { mutableStateOf(false) }
        LaunchedEffect(start.value) {
            if (start.value) {
                MeetingRecorderCompanion.sendAction(context, "start")
                start.value = false
            }
        }
        // Rebuilt only when app changes. The subscription check reads the premium flag at call
        // time, and messages show as long toasts.
        val gate = remember(app) {
            object : MainViewModel {
                override fun hasSubscription() = app.cloud.state.value.premium
                override fun showMessage(text: String) = Toast.makeText(context, text, Toast.LENGTH_LONG).show()
            }
        }
        // Recomposes whenever the session changes; null means nothing is recording.
        val session by RecordingState.currentSession.collectAsState()
        val running = session as MeetingSession?
        if (running == null) {
            // Each click builds a new ActionRunnable from the gate and the start trigger. The icon
            // is ComposableSlot 27, run in the current composer with flags 0.
            IconButton({ ActionRunnable(gate, start, 4.toByte()).run() }) { ComposableSlot(27.toByte()).invoke(Editor.of(currentComposer), 0) }
        } else {
            // The running meeting in the button's place: its state, the pause/resume toggle (ActionRunnable 3), finish and discard.
            val paused = running.resumedAt == null
            Column(horizontalAlignment = Alignment.End) {
                Text(if (paused) "Запись на паузе" else "Идёт запись", color = AppColors.Accent, style = MaterialTheme.typography.labelMedium)
                Row {
                    TextButton({ ActionRunnable(running, context, 3.toByte()).run() }) { Text(if (paused) "Продолжить" else "Пауза") }
                    // Finish and discard go straight to MeetingRecorderCompanion as action
                    // strings, as start does.
                    TextButton({ MeetingRecorderCompanion.sendAction(context, "finish") }) { Text("Завершить") }
                    TextButton({ MeetingRecorderCompanion.sendAction(context, "discard") }) { Text("Удалить") }
                }
            }
        }
    }
}

object CalendarSlots {
    /**
     * Each slot is created once and shared by every caller; the Any type lets callers pass them as
     * generic slot values.
     */
    @JvmField val timeDialogTitle: Any = object : DialogPart() {
        @Composable
        override fun Content() = Text("Новое событие")
    }
    @JvmField val headerActions: Any = MeetingButton
    /**
     * The day and week arrows reuse the same two glyph texts.
     */
    @JvmField val prevDayIcon: Any = Glyph("‹")
    @JvmField val nextDayIcon: Any = Glyph("›")
    @JvmField val prevWeekIcon: Any = Glyph("‹")
    @JvmField val nextWeekIcon: Any = Glyph("›")
    @JvmField val fabContent: Any = object : DialogPart() {
        @Composable
        override fun Content() = Icon(Icons.Filled.Add, "Новое событие")
    }

    /** Material3's AlertDialog (ScreenLayout.render). */
    @JvmStatic
    fun ConfirmDialog(
        onDismissRequest: Function0<*>, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, title: Any?, text: Any?,
        shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
        properties: DialogProperties?, composer: Composer, changed: Int, defaults: Int,
    ) = ScreenLayout.render(
        { onDismissRequest.invoke() }, confirmButton, modifier, dismissButton, title, text, shape, containerColor, iconContentColor,
        titleContentColor, textContentColor, properties, composer, changed, defaults,
    )
}

/** Material3's FloatingActionButton; elevation (32) and interactionSource (64) are left to the defaults mask. */
object Surfaces {
    @JvmStatic
    fun Surface(
        onClick: Function0<*>, modifier: Modifier?, shape: Shape?, containerColor: Long, contentColor: Long, elevation: Any?, content: Any,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int,
    ) = composer.emit {
        // given(n) is true when bit n of defaults is clear, which means the argument was passed.
        // Defaults 52 sets bits 2, 4 and 5, so only containerColor is taken and shape, content
        // colour and elevation fall back to the defaults.
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        FloatingActionButton(
            { onClick.invoke() }, UiModifier.real(modifier), if (given(2)) shape!! else FloatingActionButtonDefaults.shape,
            if (given(3)) containerColor.color() else FloatingActionButtonDefaults.containerColor,
            if (given(4)) contentColor.color() else MaterialTheme.colorScheme.onPrimaryContainer,
            (if (given(5)) elevation as FloatingActionButtonElevation? else null) ?: FloatingActionButtonDefaults.elevation(),
            content = slot(content)!!,
        )
    }
}

/** Material3's DatePickerDialog with the picker's colours (ColorTokens' DatePickerColors); a null shape or properties is the default. */
object Sheets {
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun ModalSheet(
        onDismiss: Function0<*>, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, shape: Shape?, colors: ColorTokens,
        properties: DialogProperties?, content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = composer.emit {
        // The content comes as rememberComposableLambda's ComposableLambda, whose arity Kotlin's function-type cast cannot tell.
        val body: @Composable ColumnScope.() -> Unit = { (content as ComposableLambda).invoke(this, currentComposer, 0) }
        // There are two calls because only omitting shape lets DatePickerDialog use its own
        // default shape. In both branches, a null properties becomes DialogProperties with
        // usePlatformDefaultWidth false.
        if (shape == null) {
            DatePickerDialog({ onDismiss.invoke() }, slot(confirmButton)!!, UiModifier.real(modifier), slot(dismissButton), colors = colors.real,
                properties = properties ?: DialogProperties(usePlatformDefaultWidth = false), content = body)
        } else {
            DatePickerDialog({ onDismiss.invoke() }, slot(confirmButton)!!, UiModifier.real(modifier), slot(dismissButton), shape, colors = colors.real,
                properties = properties ?: DialogProperties(usePlatformDefaultWidth = false), content = body)
        }
    }
}

/** Compose's rememberSaveable(inputs, saver, init) as the date picker calls it. */
object Composers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun rememberSource(inputs: Array<Any?>, saver: StateSaver, init: ClickAction, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): Any =
        composer.value { rememberSaveable(*inputs, saver = saver as Saver<Any, Any>) { init.run() } }
}

/** The date picker dialog's content (kind 0): Material3's DatePicker over the picker's state, in its colours. */
class ColorSchemeLambda(private val state: TimestampSource, private val colors: ColorTokens, @Suppress("unused") private val kind: Byte) :
    (Any?, Any?, Any?) -> Any? {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).emit { DatePicker(state.real, colors = colors.real) }
        // Returns Unit to satisfy the function type's result.
        return Unit
    }
}

/** Material3's DatePickerColors of the colours the date picker computes (ColorTokens' 24 colours and text field colours). */
@OptIn(ExperimentalMaterial3Api::class)
fun datePickerColors(t: ColorTokens) = DatePickerColors(
    t.containerColor.color(), t.titleColor.color(), t.headlineColor.color(), t.weekdayColor.color(), t.subheadColor.color(),
    t.navigationColor.color(), t.yearColor.color(), t.disabledYearColor.color(), t.currentYearColor.color(), t.selectedYearColor.color(),
    t.disabledSelectedYearColor.color(), t.selectedYearContainerColor.color(), t.disabledSelectedYearContainerColor.color(),
    t.dayColor.color(), t.disabledDayColor.color(), t.selectedDayColor.color(), t.disabledSelectedDayColor.color(),
    t.selectedDayContainerColor.color(), t.disabledSelectedDayContainerColor.color(), t.todayColor.color(), t.todayBorderColor.color(),
    t.rangeContainerColor.color(), t.rangeColor.color(), t.dividerColor.color(), t.fieldColors!!.real,
)

/** The calendar tab's load when it enters the screen (kind 1): the selected week anew. */
class CalendarLoadEffect(private val vm: DiaryViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("unused") private val kind: Byte) :
    SuspendPart(), SuspendFunction {
    override suspend fun run(scope: CoroutineScope) = vm.reload()
}

/** The calendar tab's toast (kind 0): it goes away after a few seconds. */
class FormLambda(private val toast: MutableValue, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("unused") private val kind: Byte) :
    SuspendPart(), SuspendFunction {
    @Suppress("UNCHECKED_CAST")
    override suspend fun run(scope: CoroutineScope) {
        // If the coroutine is cancelled during the wait, delay throws and this run never clears
        // the toast.
        delay(3000)
        (toast as MutableState<Any?>).value = null
    }
}

/** An event's report note (the note the event report saved under the event's key), as the notes change. */
class NoteFlowLambda(events: Flow<List<NoteRef>>, event: CalendarEvent, @Suppress("unused") private val kind: Byte) : EventStream {
    /**
     * Computed once, when the flow is built, from the event as given.
     */
    private val key = ReportEventMapper.fromRecord(event).key
    /**
     * Each notes list maps to the first note whose iconRes equals the key, or to null. Equal
     * results are not deduplicated.
     */
    private val report = events.map { notes -> notes.firstOrNull { it.iconRes == key } }

    /**
     * Each collect runs its own collection of events through the mapping.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = report.collect(collector)
}

/** The app password field's label: says whether a password is stored already. */
class PasswordLabel(private val stored: MutableState<*>) : DialogPart() {
    @Composable
    override fun Content() = Text(if (stored.value == true) "Пароль приложения (сохранён)" else "Пароль приложения")
}

/** A list's empty state: its title and a hint under it, centred. */
fun emptyState(title: String, hint: String, modifier: Modifier?, composer: Composer) = composer.emit {
    // The caller's modifier comes first, then 24 dp padding. The title and hint are 8 dp apart and
    // centred horizontally.
    Column(UiModifier.real(modifier).padding(24.dp), Arrangement.spacedBy(8.dp), Alignment.CenterHorizontally) {
        Text(title, color = AppColors.Text, style = MaterialTheme.typography.titleMedium)
        Text(hint, color = AppColors.TextMuted, style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center)
    }
}

// The notes tab (UiStateAction kind 0 calls it as AppComposables.notesScreen) in its plainest form, from the first commit's
// pieces: note cards (NoteScreens.drawNoteDetail, tapped through IdSetToggle), ComposableSlot 25-29, search (KeywordFilter), new
// note, voice note (AudioRecorder, "Как сохранить?" with ModeSelectAction, recognizeVoiceJob), delete (SyncAction), share and discuss
// (NoteShareTask), Markdown export (MarkdownExporter); the meetings in the transcription queue.
package app.core

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.launch
import ru.solvonia.gosha.GoshaApp

/** A lowered composable piece (ComposableSlot) called with the current composer as its Editor. */
@Composable
private fun Piece(piece: Function2<Any?, Any?, Any?>) {
    // Must run inside composition, since currentComposer is only valid there; the piece draws into
    // whatever group encloses this call.
    piece.invoke(Editor.of(currentComposer), 0)
}

/** A note's card (NoteScreens.drawNoteDetail); completed non-null shows the selection checkbox. */
@Composable
private fun NoteCard(note: NoteRef, maxLines: Int, completed: Boolean?, onTap: ClickAction?, onLongTap: ClickAction?) {
    // Fills drawNoteDetail's arguments: no modifier, maxLines in the third slot (4 in the list,
    // Int.MAX_VALUE in the open dialog), enabled false, and 0 for both the changed and the default
    // bits.
    NoteScreens.drawNoteDetail(note, null, maxLines, completed, false, onTap, onLongTap, Editor.of(currentComposer), 0, 0)
}

/**
 * current is a note id to open once, clearId tells the caller to drop it, and openChat runs after
 * the discuss action. All state below is remembered, so it resets when the screen leaves
 * composition, while the ViewModel and its jobs live on.
 */
@Composable
fun NotesScreen(current: Long?, clearId: ClickAction, openChat: ClickAction, modifier: Modifier?) {
    val context = LocalContext.current
    // The application object must be the app's own Application class, or this cast throws.
    val app = context.applicationContext as GoshaApp
    // Throws if the view tree has no ViewModelStoreOwner, so the screen must be hosted in an
    // Activity or Fragment view.
    val owner = LocalView.current.findViewTreeViewModelStoreOwner()!!
    // Keyed on owner: the provider returns the NotesViewModel already stored for that owner, so
    // the factory runs once per owner and viewModelScope jobs survive recomposition and
    // configuration changes.
    val vm = remember(owner) { ViewModelProvider(owner, viewModelFactory { initializer { NotesViewModel(app) } })[NotesViewModel::class.java] }
    // The flow is obtained once and remembered; the list stays empty until its first emission, so
    // no notes show at the very start.
    val notes by remember { app.notes.getNotes() }.collectAsState(emptyList())
    // No initial value is given, so entriesView must be a StateFlow, and its current value shows
    // at once.
    val meetings by app.meetings.entriesView.collectAsState()
    // Also a StateFlow; a null message shows no line.
    val message by vm.message.collectAsState()
    // The raw search text; it is tokenized again on every recomposition below.
    val query = remember { mutableStateOf("") }
    // Null outside the selection mode (a long tap starts it); the tap outside it opens the note.
    val selection = remember { mutableStateOf<Set<Long>?>(null) }
    // Id of the note shown in the detail dialog; null closes it.
    val opened = remember { mutableStateOf<Long?>(null) }
    // Ids waiting for the delete confirmation: one id from the detail dialog, or the whole
    // selection.
    val deleting = remember { mutableStateOf<Set<Long>?>(null) }
    val newNote = remember { mutableStateOf(false) }
    // One recorder for as long as the screen stays composed.
    val recorder = remember { AudioRecorder(context) }
    val recording = remember { mutableStateOf(false) }
    // A finished recording waiting for "Как сохранить?".
    val voiceFile = remember { mutableStateOf<File?>(null) }

    // Ends the recording and routes the file, and the flag is reset first in every case.
    fun stopVoice() {
        recording.value = false
        // A null from finish means there is no file to save, so nothing more happens.
        val file = recorder.finish() ?: return
        val mode = app.settings.prefs.getString("voice_save_mode", "").orEmpty()
        // With no stored voice_save_mode the file waits for the choice dialog. Otherwise
        // recognition starts at once in the ViewModel scope and keeps running if the screen goes
        // away.
        if (mode.isEmpty()) voiceFile.value = file else vm.viewModelScope.launch { recognizeVoiceJob(mode, vm, file) }
    }
    fun voiceNote() {
        // One button both starts and stops: a tap while recording ends it through stopVoice.
        if (recording.value) return stopVoice()
        try {
            // Always records to voice-note.ogg in the cache directory. The recorder gets 10 *
            // 60_000 = 600000 and a callback that runs stopVoice, so an end the recorder triggers
            // takes the same save path as a second tap.
            recorder.start(File(context.cacheDir, "voice-note.ogg"), 10 * 60_000, ClickAction { stopVoice(); Unit })
            // Set only after start has returned; if start throws, the flag stays false and the
            // error message shows instead.
            recording.value = true
        } catch (e: Exception) {
            vm.showMessage("Не удалось включить микрофон")
        }
    }

    // The mic asks for RECORD_AUDIO first (CalendarActionTask's default case: granted runs it, else the prompt).
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
        if (granted) voiceNote()
    }
    // Builds a new CalendarActionTask on each call around voiceNote and the permission launcher.
    // The mic button and the widget action both come through here, so both pass the permission
    // check.
    fun askedVoiceNote() = CalendarActionTask(context, ClickAction { voiceNote(); Unit }, PermissionCallback(micPermission), 26).run()

    // Keyed on current: a new id opens that note, and clearId lets the caller reset it. Handing
    // the same id again later then changes the key and opens it again.
    LaunchedEffect(current) {
        if (current != null) {
            opened.value = current
            clearId.run()
        }
    }
    // The widgets' "new_note" and "voice_note" (MainActivity puts them into pendingAction).
    val pending by app.pendingAction.collectAsState()
    // Only the two known actions are consumed.
    LaunchedEffect(pending) {
        when (pending) {
            "new_note" -> newNote.value = true
            "voice_note" -> askedVoiceNote()
            else -> return@LaunchedEffect
        }
        // Resetting to null changes the key, so the effect runs once more, reaches the else branch
        // and stops; any other value is left untouched.
        app.pendingAction.value = null
    }
    // Writes the notes as last composed into the chosen document. A cancelled picker gives a null
    // uri and does nothing, and a null stream skips the write.
    val exporter = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/markdown")) { uri ->
        if (uri != null) context.contentResolver.openOutputStream(uri)?.use {
            it.write(MarkdownExporter.exportToMarkdown(MarkdownExporter.INSTANCE, notes).toByteArray())
        }
    }

    // Search: KeywordFilter scores each note by the query's words (kind 0) and keeps the matching ones (kind 1), best first.
    val keywords = TagUtils.tokenize(query.value)
    // The first KeywordFilter yields an OverviewResult of (note, score), and the second decides
    // from that pair whether to keep the note. sortedByDescending is stable, so equal scores keep
    // list order: A scoring 1, B 3 and C 1 show as B, A, C.
    val shown = notes.map { KeywordFilter(app.notes, keywords).apply(it) as OverviewResult }
        .filter { KeywordFilter(keywords).apply(it) as Boolean }
        .sortedByDescending { it.second as Int }
        .map { it.first as NoteRef }

    // The caller's modifier goes through UiModifier.real first, and then the screen adds fill and
    // 12 dp padding.
    Column(UiModifier.real(modifier).fillMaxSize().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the field all the row width the two icon buttons leave.
            OutlinedTextField(query.value, { query.value = it }, Modifier.weight(1f), singleLine = true,
                placeholder = { Piece(ComposableSlot(25)) }, leadingIcon = { Piece(ComposableSlot(26)) })
            // Goes through the permission check on every tap; once granted, voiceNote toggles, so
            // a tap during a recording stops it.
            IconButton(onClick = { askedVoiceNote() }) { Piece(ComposableSlot(28)) }
            IconButton(onClick = { newNote.value = true }) { Piece(ComposableSlot(29)) }
        }
        // Shown only while recording.
        if (recording.value) Text("Идёт запись… Нажмите ещё раз, чтобы закончить.", color = AppColors.Accent)
        message?.let { Text(it, color = AppColors.TextMuted) }
        val selected = selection.value
        // Selection mode swaps the export button for a count with delete and cancel. An emptied
        // selection stays in the mode, with delete disabled.
        if (selected != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Выбрано: ${selected.size}", Modifier.weight(1f))
                // Hands over the selection set itself, and the confirmation dialog works on that
                // snapshot.
                TextButton({ deleting.value = selected }, enabled = selected.isNotEmpty()) { Text("Удалить") }
                // Leaves selection mode without deleting anything.
                TextButton({ selection.value = null }) { Text("Отмена") }
            }
        } else {
            // notes.md is only the suggested file name; the picker may change it.
            TextButton({ exporter.launch("notes.md") }) { Text("Выгрузить заметки") }
        }
        // Keys must be unique across both item groups. Meeting keys are path Strings and note keys
        // are Long ids, which never compare equal, so the two cannot clash.
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The meetings not yet notes: ScreenLambda 8's card; a tap queues the transcription again (MeetingFileTask 0), its
            // buttons save the audio to Downloads (the default mode) and delete the meeting (1).
            items(meetings, key = { it.file.path }) { meeting ->
                ScreenLambda(meeting, MeetingFileTask(vm, meeting, 0), MeetingFileTask(vm, meeting, 2), MeetingFileTask(vm, meeting, 1), 0, 8)
                    .invoke(Editor.of(currentComposer), 0)
            }
            // selected?.contains gives null outside selection mode and true or false inside it. A
            // long tap starts the mode with this note, and it does nothing once the mode is on.
            items(shown, key = { it.id }) { note ->
                NoteCard(note, 4, selected?.contains(note.id), IdSetToggle(selected, note, selection, opened),
                    ClickAction { if (selection.value == null) selection.value = setOf(note.id); Unit })
            }
        }
    }

    // The dialog exists only while opened matches a note in the current list; if that note leaves
    // the list, the dialog goes with it.
    notes.find { it.id == opened.value }?.let { note ->
        AlertDialog(onDismissRequest = { opened.value = null },
            text = { Column(Modifier.verticalScroll(rememberScrollState())) { NoteCard(note, Int.MAX_VALUE, null, null, null) } },
            confirmButton = { TextButton({ opened.value = null }) { Text("Закрыть") } },
            dismissButton = {
                Row {
                    // The two NoteShareTask constructors differ only by argument order: this one
                    // shares, and the one below starts the discussion.
                    TextButton({ NoteShareTask(note, context).run() }) { Text("Поделиться") }
                    // Discuss also closes the dialog and switches to the chat after the task has
                    // run.
                    TextButton({ NoteShareTask(context, note).run(); opened.value = null; openChat.run() }) { Text("Обсудить") }
                    // Deleting from here goes through the same confirmation as the selection, with
                    // a set of one id.
                    TextButton({ deleting.value = setOf(note.id) }) { Text("Удалить") }
                }
            })
    }
    // One id asks about a single note; more ids show their count in the title, so 3 ids read
    // "(3)".
    deleting.value?.let { ids ->
        AlertDialog(onDismissRequest = { deleting.value = null },
            title = { Text(if (ids.size == 1) "Удалить заметку?" else "Удалить выбранные заметки (${ids.size})?") },
            confirmButton = {
                TextButton({
                    // Only ids still in the current list are deleted, each by its own SyncAction
                    // of kind 0. Afterwards the selection, the detail dialog and this dialog all
                    // close.
                    notes.filter { it.id in ids }.forEach { SyncAction(vm, it, 0).run() }
                    deleting.value = null
                    selection.value = null
                    opened.value = null
                }) { Text("Удалить") }
            },
            dismissButton = { TextButton({ deleting.value = null }) { Text("Отмена") } })
    }
    // onClose resets the flag, which removes the dialog and with it the dialog's remembered
    // fields.
    if (newNote.value) NewNoteDialog(app, vm) { newNote.value = false }
    // Shown while a finished recording waits; the dialog itself clears voiceFile when a mode is
    // chosen or it is dismissed.
    voiceFile.value?.let { file -> VoiceModeDialog(app, vm, file, voiceFile) }
}

/** "Новая заметка": its text and, for a reminder, a time (and a day: "завтра", "пятница", "12.05"; today without one). */
@Composable
private fun NewNoteDialog(app: GoshaApp, vm: NotesViewModel, onClose: () -> Unit) {
    // All four fields start empty every time the dialog opens, since closing it drops them from
    // composition.
    val text = remember { mutableStateOf("") }
    val day = remember { mutableStateOf("") }
    val time = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    AlertDialog(onDismissRequest = onClose,
        title = { Text("Новая заметка") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(text.value, { text.value = it }, label = { Text("Заметка") })
                OutlinedTextField(day.value, { day.value = it }, label = { Text("День") }, singleLine = true)
                OutlinedTextField(time.value, { time.value = it }, label = { Text("Время") }, singleLine = true)
                // Shows the parser's message from the last failed save, until another attempt or
                // until the dialog closes.
                error.value?.let { Text(it, color = AppColors.Error, style = MaterialTheme.typography.bodySmall) }
            }
        },
        confirmButton = {
            TextButton({
                // Saving is enabled only for non-blank text. Day and time are read in the device's
                // zone, and today is taken in that zone too.
                val zone = ZoneId.systemDefault()
                // A time or day the parser does not take is shown, and the dialog stays open (as the new-event dialog does).
                val at = try {
                    // A blank time means no reminder, so at stays null and the day field is
                    // ignored.
                    time.value.takeIf { it.isNotBlank() }?.let { RussianDateTimeParser.parseTime(it) }?.let {
                        // A blank day means today, so a time without a day reminds today at that
                        // hour, even one already past.
                        val date = day.value.takeIf { d -> d.isNotBlank() }?.let { d -> RussianDateTimeParser.parseDate(d, LocalDate.now(zone)) }
                        (date ?: LocalDate.now(zone)).atTime(it).atZone(zone)
                    }
                } catch (e: IllegalStateException) {
                    // The parser's message is shown, and the handler returns before anything is
                    // saved.
                    error.value = e.message
                    return@TextButton
                }
                // The save runs in the ViewModel scope and finishes even though the dialog closes
                // at once without waiting.
                vm.viewModelScope.launch { app.notes.addNote(text.value, null, at) }
                onClose()
            }, enabled = text.value.isNotBlank()) { Text("Сохранить") }
        },
        dismissButton = { TextButton(onClose) { Text("Отмена") } })
}

/** "Как сохранить?": the chosen mode saves the recording (recognizeVoiceJob); "Запомнить выбор" stores it as voice_save_mode. */
@Composable
private fun VoiceModeDialog(app: GoshaApp, vm: NotesViewModel, file: File, voiceFile: MutableState<File?>) {
    // Whether to store the chosen mode; it is handed to each ModeSelectAction together with
    // onSelect.
    val rememberChoice = remember { mutableStateOf(false) }
    // Created once for the dialog, so it holds the file from the first composition.
    val onSelect = remember {
        object : SuspendFunction {
            override fun invoke(mode: Any?, keep: Any?): Any {
                // Clearing voiceFile first removes this dialog on the next composition.
                voiceFile.value = null
                // Only a Boolean true stores the mode; anything else, null included, leaves the
                // saved mode alone.
                if (keep == true) app.settings.prefs.edit().putString("voice_save_mode", mode as String).apply()
                // mode must be a String, or the casts throw. Recognition runs in the ViewModel
                // scope and outlives the dialog.
                vm.viewModelScope.launch { recognizeVoiceJob(mode as String, vm, file) }
                return Unit
            }
        }
    }
    // Dismissing without a choice deletes the recording, so nothing of it is kept.
    AlertDialog(onDismissRequest = { voiceFile.value = null; file.delete() },
        title = { Text("Как сохранить?") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each button passes its index, 0, 1 or 2, along with onSelect and the checkbox
                // state, to ModeSelectAction.
                Button({ ModeSelectAction(onSelect, rememberChoice, 0).run() }, Modifier.fillMaxWidth()) { Text("Текст") }
                OutlinedButton({ ModeSelectAction(onSelect, rememberChoice, 1).run() }, Modifier.fillMaxWidth()) { Text("Текст + аудио") }
                OutlinedButton({ ModeSelectAction(onSelect, rememberChoice, 2).run() }, Modifier.fillMaxWidth()) { Text("Только аудио") }
                // The whole row toggles the choice, so a tap on the label works the same as a tap
                // on the box.
                Row(Modifier.clickable { rememberChoice.value = !rememberChoice.value }, verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(rememberChoice.value, { rememberChoice.value = it })
                    Text("Запомнить выбор")
                }
            }
        },
        confirmButton = {})
}

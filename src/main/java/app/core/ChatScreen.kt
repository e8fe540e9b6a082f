// The chat tab (UiStateAction kind 0 calls it as Measurement.show), in its plainest form, from the first commit's pieces: ChatBubble's bubbles, ComposableSlot icons, ChatMenuAction's consult-mode labels and Bitrix24 task card, ConditionalClearAction, ToggleHandler, ChatEventHandler, the mascot (MascotRenderer), the camera (CalendarActionTask 9) and the GigaChat quota card (LicenseScreen's default kind).
package app.core

import android.media.MediaRecorder
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import ru.solvonia.gosha.GoshaApp

/** A lowered composable piece (ComposableSlot, ChatMenuAction, ComposeLambda) called with the current composer as its Editor. */
@Composable
private fun Piece(piece: Function2<Any?, Any?, Any?>) {
    piece.invoke(Editor.of(currentComposer), 0)
}

/** A chat bubble (ChatBubble's mode: 0 the user's, 1 the assistant's). */
@Composable
private fun Bubble(content: SlotContent, mode: Int) {
    // Changed bits of 0 leave ChatBubble to ask the editor whether the plain Modifier changed; any
    // mode but 0 selects its Markdown notice path.
    ChatBubble(content, mode.toByte()).invoke(UiModifier.wrap(Modifier), Editor.of(currentComposer), 0)
}

/** The mascot: listening while recording, thinking while the answer comes, confused after an error, replying after an answer; it hops at each new message. */
@Composable
private fun Mascot(state: MascotState, hops: Int) {
    // hops is fed the message count below, so each new message changes it; the editor must be a
    // ComposeContext or the cast throws.
    MascotRenderer.drawMascot(state, UiModifier.wrap(Modifier), 40f, hops, Editor.of(currentComposer) as ComposeContext, 0)
}

@Composable
fun ChatScreen(onSelect: Consumer, openAction: ClickAction, modifier: Modifier?) {
    val context = LocalContext.current
    // The application object must be a GoshaApp; anything else throws ClassCastException here.
    val app = context.applicationContext as GoshaApp
    val owner = LocalView.current.findViewTreeViewModelStoreOwner()!!
    // Keyed on owner; the factory builds a ChatViewModel only when the owner's store has none, so
    // recompositions and configuration changes keep the same instance.
    val vm = remember(owner) { ViewModelProvider(owner, viewModelFactory { initializer { ChatViewModel(app) } })[ChatViewModel::class.java] }
    val scope = Effects.rememberScope(currentComposer) as TaskScope
    val consult by app.consultMode.collectAsState()
    val loading by vm.loading
    @Suppress("UNCHECKED_CAST")
    val input = remember { MutableValueState("") as MutableState<String> }
    val status = remember { mutableStateOf("") }
    val recording = remember { mutableStateOf(false) }
    val recorder = remember { mutableStateOf<MediaRecorder?>(null) }

    // Shared content (MainActivity's SEND): the text as the preview, the files answered at once.
    val shared by app.sharedContent.collectAsState()
    // Keyed on shared; clearing sharedContent at once makes the effect rerun with null and return,
    // so one share is handled only once.
    LaunchedEffect(shared) {
        val content = shared as? SharedContent ?: return@LaunchedEffect
        app.sharedContent.value = null
        if (content.text.isNotBlank()) ChatEventHandler(vm, 2).handle(content.text)
        // With files, kind 1 handles them and any preview stays; without files, the view model's
        // preview text (its second component) fills the input and the preview is cleared.
        if (content.uris.isNotEmpty()) {
            ChatEventHandler(vm, 1).handle(content.uris)
        } else {
            vm.preview.value?.let { input.value = it.second }
            vm.preview.value = null
        }
    }
    // A draft put into the chat elsewhere (a note to discuss).
    val draft by app.activeMeeting.collectAsState()
    // Same consume-and-clear pattern: a non-null draft replaces the input text, then activeMeeting
    // is reset so the draft is applied only once.
    LaunchedEffect(draft) {
        draft?.let { input.value = it }
        app.activeMeeting.value = null
    }

    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris: List<Uri> ->
        if (uris.isNotEmpty()) ChatEventHandler(vm, 1).handle(uris)
    }
    // A photo: CalendarActionTask 9 makes cache/photos/photo-<ms>.jpg and launches the camera; the photo taken is attached.
    @Suppress("UNCHECKED_CAST")
    val photoUri = remember { MutableValueState(null) as MutableState<Uri?> }
    // The photo is attached only when TakePicture reports success and photoUri was set; otherwise
    // the result is dropped.
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        photoUri.value?.takeIf { taken }?.let { ChatEventHandler(vm, 1).handle(listOf(it)) }
    }
    // The GigaChat quota card (LicenseScreen's default kind): the stored balance; a reset date typed in is kept as quota_reset.
    val quota = remember { MutableValueState(app.tokens.stateFlow.value) }
    // Keyed on Unit, this collection starts once when the screen enters composition and stops when
    // it leaves.
    LaunchedEffect(Unit) { app.tokens.stateFlow.collect { quota.value = it } }
    // This format is used only for display and typing; quota_reset and quota_start are stored as
    // ISO strings.
    val dates = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    // The initial value is the stored quota_reset, else one year after quota_start, else one year
    // after today, each shown as dd.MM.yyyy; a stored string that is not ISO throws here.
    val resetDate = remember {
        val prefs = app.tokens.prefs
        MutableValueState(prefs.getString("quota_reset", null)?.let { LocalDate.parse(it).format(dates) }
            ?: (prefs.getString("quota_start", null)?.let { LocalDate.parse(it) } ?: LocalDate.now()).plusYears(1).format(dates))
    }
    val dateInvalid = remember { MutableValueState(false) }
    val refreshing = remember { MutableValueState(false) }
    // Reruns on each edit; only a parsable date that is not flagged invalid and differs from the
    // stored one is written, so partial input and repeats cause no write.
    LaunchedEffect(resetDate.value, dateInvalid.value) {
        // runCatching turns a partial or malformed entry into null instead of throwing.
        val date = runCatching { LocalDate.parse(resetDate.value as String, dates) }.getOrNull()
        if (date != null && dateInvalid.value == false && app.tokens.prefs.getString("quota_reset", null) != date.toString()) {
            // The date is stored as LocalDate.toString, the ISO form that the initial read above
            // parses back.
            app.tokens.prefs.edit().putString("quota_reset", date.toString()).apply()
            // Rebuilding the token state pushes the new reset date to stateFlow's collectors,
            // quota included.
            app.tokens.stateFlow.value = app.tokens.buildState()
        }
    }
    // Voice input: the first press records, the second transcribes into the field (SpeechTranscriber).
    val voiceFile = File(context.cacheDir, "voice-chat.ogg")
    val micAction = ClickAction {
        val running = recorder.value
        if (running == null) {
            // MediaRecorder needs this order: source, output format, encoder, file, prepare,
            // start. Any exception lands in the catch before recorder is assigned, so it stays
            // null and the next press tries again.
            try {
                @Suppress("DEPRECATION")
                recorder.value = MediaRecorder().apply {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.OGG)
                    setAudioEncoder(MediaRecorder.AudioEncoder.OPUS)
                    setOutputFile(voiceFile.path)
                    prepare()
                    start()
                }
                recording.value = true
            } catch (e: Exception) {
                status.value = "Не удалось включить микрофон"
            }
        } else {
            // stop() throws when nothing was captured, so it is wrapped; release and clearing
            // recorder still run, so the next press starts afresh.
            runCatching { running.stop() }
            running.release()
            recorder.value = null
            // recording is not reset here; it goes to SpeechTranscriber along with status and
            // input.
            scope.launch { SpeechTranscriber(app, voiceFile, status, input, recording).transcribe() }
        }
    }

    // The mic asks for RECORD_AUDIO first (CalendarActionTask's default case: granted runs it, else the prompt).
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
        if (granted) micAction.run()
    }
    val askedMic = ClickAction { CalendarActionTask(context, micAction, PermissionCallback(micPermission), 26).run() }
    // The widget's "voice_chat" (MainActivity puts it into pendingAction): the mic, as its button starts it.
    val pending by app.pendingAction.collectAsState()
    // Only the exact string voice_chat triggers the mic; pendingAction is cleared before askedMic
    // runs, so one request starts the mic once.
    LaunchedEffect(pending) {
        if (pending != "voice_chat") return@LaunchedEffect
        app.pendingAction.value = null
        askedMic.run()
    }

    // From top to bottom come the header row, the optional consult banner and quota card, the
    // message list taking the remaining height, the loading and status lines, and then the input
    // row.
    Column(UiModifier.real(modifier).fillMaxSize().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            val last = vm.messages.lastOrNull()
            // Order decides: recording beats loading, and loading beats the last message. For
            // example, loading while the last item is a LabelContent gives Thinking, a non-error
            // Notice gives Reply and an error Notice gives Confused.
            Mascot(when {
                recording.value -> MascotState.Listening
                loading -> MascotState.Thinking
                last is Notice -> if (last.error) MascotState.Confused else MascotState.Reply
                else -> MascotState.Idle
            }, vm.messages.size)
            Box(Modifier.weight(1f)) {
                if (consult) Piece(ChatMenuAction(19)) else Text(app.persona.name, style = MaterialTheme.typography.titleMedium)
            }
            // The buttons swap with consult: leaving consult mode and clearing on one side,
            // entering it and clearing on the other; both clear buttons call vm.clear.
            if (consult) {
                IconButton(onClick = { app.consultMode.value = false }) { Piece(ChatMenuAction(15)) }
                IconButton(onClick = { vm.clear() }) { Piece(ChatMenuAction(10)) }
            } else {
                IconButton(onClick = { app.consultMode.value = true }) { Piece(ComposableSlot(10)) }
                IconButton(onClick = { vm.clear() }) { Piece(ComposableSlot(11)) }
            }
        }
        if (consult) Piece(ChatMenuAction(20))
        // The quota card shows only on an empty chat and only when the secrets preferences hold
        // the auth key entry.
        if (vm.messages.isEmpty() && app.secrets.prefs.contains("gigachat_auth_key")) {
            Piece(LicenseScreen(quota, resetDate, dateInvalid, scope, app, refreshing))
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keys come from item.key, so they must be unique across messages or LazyColumn
            // throws; stable keys also keep each card's remembered state, such as TaskCard's
            // fields, with its message.
            items(vm.messages, key = { it.key }) { item -> ChatItem(vm, item, openAction) }
        }
        if (loading) Text("…", color = AppColors.TextMuted)
        if (status.value.isNotEmpty()) Text(status.value, color = AppColors.TextMuted)
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { picker.launch("*/*") }) { Piece(ComposableSlot(13)) }
            // photoUri is handed over as a ValueCell so CalendarActionTask can store the new
            // file's URI before the camera result callback reads it back.
            IconButton(onClick = { CalendarActionTask(context, photoUri as ValueCell, PermissionCallback(camera), 9).run() }) { Piece(ComposableSlot(14)) }
            OutlinedTextField(input.value, { input.value = it }, Modifier.weight(1f),
                placeholder = if (consult) ({ Piece(ChatMenuAction(17)) }) else null)
            // Read at each recomposition and captured by the button, so the click acts on the text
            // shown at that moment.
            val hasText = input.value.isNotBlank()
            // ConditionalClearAction receives hasText with the view model, the mic action and the
            // input; the icon follows hasText too.
            IconButton(onClick = { ConditionalClearAction(hasText, vm, askedMic, input as ValueState).run() }) {
                if (hasText) Piece(ChatMenuAction(18)) else Piece(ComposableSlot(28))
            }
        }
    }
}

@Composable
private fun ChatItem(vm: ChatViewModel, item: KeyedItem, openAction: ClickAction) {
    when (item) {
        is LabelContent -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) { Bubble(item, 0) }
        is Notice -> if (item.error) Column {
            Text(item.text, color = MaterialTheme.colorScheme.error)
            TextButton(onClick = { openAction.run() }) { Text("Написать разработчику") }
        } else Bubble(item, 1)
        is DeleteRequest -> Confirm("Удалить событие «${item.event.title}»?", item.outcome, ToggleHandler(vm, item, 0))
        is SwitchItem -> Confirm("Удалить заметку «${item.note.title.ifEmpty { item.note.text.take(40) }}»?", item.outcome, ToggleHandler(vm, item, 1))
        is ClarifyChoice -> Column {
            Text("Когда: «${item.summary}»? Дата и время не названы.")
            // The button shows only while chosen is null; replacing the item with chosen set to
            // note hides it, so the note request is offered once.
            if (item.chosen == null) TextButton(onClick = {
                vm.replace(item, ClarifyChoice(item.key, item.summary, "note"))
                vm.sendText("Сделай заметку: ${item.summary}", false)
            }) { Text("Сделать заметку") }
        }
        is TaskDraft -> TaskCard(vm, item)
    }
}

/** The Bitrix24 task card (ChatMenuAction 23-25, 14): the draft's fields; creating makes the task through the cloud (OverviewLoader.createTask; no executor, the card has none),
 *  its result goes to the chat as ChatEventHandler's "⬠" notice, and the created task's link opens (ComposeLambda 4). */
@Composable
private fun TaskCard(vm: ChatViewModel, item: TaskDraft) {
    val context = LocalContext.current
    // Remembered without keys, these are seeded once from the draft, and later changes to item do
    // not reset them.
    val title = remember { mutableStateOf(item.title) }
    val description = remember { mutableStateOf(item.description) }
    val loading = remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    val result = remember { mutableStateOf<TaskResult?>(null) as MutableState<TaskResult> }
    val done: TaskResult? = result.value
    Column {
        Piece(ChatMenuAction(23))
        OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(), label = { Piece(ChatMenuAction(24)) })
        OutlinedTextField(description.value, { description.value = it }, Modifier.fillMaxWidth(), label = { Piece(ChatMenuAction(25)) })
        // Success with a non-empty url shows the link piece, and success without one shows nothing
        // more; otherwise any failure text appears and the button stays for another try.
        if (done?.ok == true) {
            if (done.url.isNotEmpty()) Piece(ComposeLambda(context, done, 4))
        } else {
            if (done != null) Text(done.text, color = MaterialTheme.colorScheme.error)
            // Enabled only while no request runs and the title has non-blank text; loading is set
            // before launch, so a second tap is blocked at once.
            TextButton(enabled = !loading.value && title.value.isNotBlank(), onClick = {
                loading.value = true
                vm.viewModelScope.launch {
                    // createTask receives the states themselves; the next line reads result.value
                    // only after it returns.
                    OverviewLoader(vm.app).createTask(title, description, "", result, loading)
                    ChatEventHandler(vm, 0).handle(result.value)
                }
            }) { Piece(ChatMenuAction(14)) }
        }
    }
}

/** A yes/no card the assistant asked for; once answered it shows the outcome. */
@Composable
private fun Confirm(question: String, outcome: DeleteOutcome?, answer: ToggleHandler) {
    Column {
        Text(question)
        // A null outcome means unanswered, so both buttons show; once an outcome is set, a muted
        // status line replaces them.
        when (outcome) {
            null -> Row {
                TextButton(onClick = { answer.invoke(true) }) { Text("Удалить") }
                TextButton(onClick = { answer.invoke(false) }) { Text("Оставить") }
            }
            DeleteOutcome.Deleted -> Text("Удалено", color = AppColors.TextMuted)
            DeleteOutcome.Kept -> Text("Оставлено", color = AppColors.TextMuted)
        }
    }
}

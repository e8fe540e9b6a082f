// The chat tab's model: the message list, the send through the assistant (ActionRouter) or, in consult mode and with files, through AttachmentReader, and the cards the answers bring.
package app.core

import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import ru.solvonia.gosha.GoshaApp

open class ChatViewModel(@JvmField val app: GoshaApp) : AndroidViewModel(app) {
    /** The message list as ChatEventHandler (notices) names it: the first commit's SnapshotStateList, a snapshot state object the chat screen observes. */
    @JvmField val notices = SnapshotStateList()
    /**
     * The same object as notices, seen through a mutable-list type, so every add, set or clear
     * below writes to the observed snapshot list.
     */
    @JvmField val messages: MutableList<KeyedItem> = unchecked(notices)
    /** Ids of the events deleted from the chat: their cards show them as gone. */
    @JvmField val deletedIds = mutableStateListOf<String>()
    /** True while an answer is awaited. */
    @JvmField val loading = mutableStateOf(false)
    /** Shared text (ChatEventHandler's preview): its first line, and the whole text. */
    @JvmField val preview = mutableStateOf<Pair<String, String>?>(null)
    /**
     * The last id handed out. Because nextMessageId increments before returning, the first id is
     * 1. AttachmentReader reads and writes the counter through getCounter and setCounter, so both
     * draw ids from one sequence.
     */
    @JvmField var counter = 0L

    fun nextMessageId() = ++counter

    fun nextId() = nextMessageId()

    fun isBusy() = loading.value

    // The members as AttachmentReader calls them.
    fun getApp() = app
    fun getAttachments() = messages
    fun getLoading() = loading
    fun getCounter() = counter
    fun setCounter(value: Long) {
        counter = value
    }

    /** Puts [new] in the place of the item with [old]'s key. */
    fun replace(old: KeyedItem, new: KeyedItem) {
        // Matches by key rather than by identity, so a copied card, such as the one answer builds,
        // still finds its slot; with no match the list is left unchanged.
        val i = messages.indexOfFirst { it.key == old.key }
        if (i >= 0) messages[i] = new
    }

    fun start(text: String, fromVoice: Boolean) = sendText(text, fromVoice)

    /** Shows the user's message, then the answer: in consult mode without tools (ChatReplyService), else the assistant's, with its cards. */
    fun sendText(text: String, fromVoice: Boolean) {
        // The user's message is added and loading is turned on before the branch, so both paths
        // show them at once. The finally below belongs only to the assistant path.
        messages.add(LabelContent(nextMessageId(), text, fromVoice))
        loading.value = true
        if (app.consultMode.value) {
            // In consult mode the text goes to AttachmentReader with an empty file list, and the
            // method returns before the assistant path.
            viewModelScope.launch { AttachmentReader(emptyList(), this@ChatViewModel, text)(this) }
            return
        }
        viewModelScope.launch {
            try {
                val reply = app.assistant.send(text)
                // An empty reply text adds no notice, so a reply that carries only cards shows
                // just the cards.
                if (reply.text.isNotEmpty()) messages.add(Notice(nextMessageId(), reply.text))
                // Each card becomes one list item, in reply order; a name no branch matches is
                // dropped. A card of another type than its name expects fails its cast and lands
                // in the catch below. A missing summary, title or description becomes an empty
                // string.
                for ((name, card) in reply.cards) {
                    when (name) {
                        "delete_event" -> messages.add(DeleteRequest(nextMessageId(), card as CalendarEvent, null))
                        "delete_note" -> messages.add(SwitchItem(nextMessageId(), card as NoteRef, null))
                        "clarify_event" -> messages.add(ClarifyChoice(nextMessageId(), (card as JsonObject)["summary"]?.jsonPrimitive?.content.orEmpty(), null))
                        "b24_task_draft" -> (card as JsonObject).let { messages.add(TaskDraft(nextMessageId(), it["title"]?.jsonPrimitive?.content.orEmpty(), it["description"]?.jsonPrimitive?.content.orEmpty())) }
                    }
                }
            } catch (e: Exception) {
                // Any failure of the send or of a card becomes an error notice, with its third
                // argument true; an exception without a message shows the fixed fallback text.
                messages.add(Notice(nextMessageId(), e.message ?: "Ошибка GigaChat", true))
            } finally {
                // Runs on success and on failure alike, so isBusy returns false again after every
                // send.
                loading.value = false
            }
        }
    }

    /** Shared or picked files: shown as the user's message, then answered with them (the shared text, if any, as the prompt). */
    fun appendAll(uris: List<Uri>) {
        // The shared text becomes the prompt and the preview is cleared, so a shared text is used
        // once.
        val prompt = preview.value?.second.orEmpty()
        preview.value = null
        // Each file is labelled with its URI's last path segment, or with a fixed word when the
        // URI has none.
        val names = uris.map { "📎 " + (it.lastPathSegment ?: "файл") }
        // A blank prompt is filtered out, leaving only the file lines. Example: the prompt "sum
        // up" and the files a.pdf and b.jpg give three lines: "sum up", "📎 a.pdf", "📎 b.jpg".
        messages.add(LabelContent(nextMessageId(), (listOf(prompt).filter { it.isNotBlank() } + names).joinToString("\n"), false))
        loading.value = true
        viewModelScope.launch { AttachmentReader(uris, this@ChatViewModel, prompt)(this) }
    }

    /** Plays a file (a voice message; CalendarActionTask case 8); [onDone] gets the player when it ends. */
    fun playFile(file: java.io.File, looping: Boolean, onDone: android.media.MediaPlayer.OnCompletionListener) {
        // The player is not kept by this model; afterwards it is reachable only through onDone.
        // prepare runs synchronously before start, so the file is read on the calling thread, and
        // an unreadable file throws here.
        android.media.MediaPlayer().apply {
            setDataSource(file.path)
            isLooping = looping
            setOnCompletionListener(onDone)
            prepare()
            start()
        }
    }

    /** "Новое обсуждение": an empty conversation. */
    fun clear() {
        // Clears both the shown list and the assistant's history, so the next send starts without
        // earlier context. counter is not reset, so ids keep rising.
        messages.clear()
        app.assistant.history.clear()
    }

    /** The "delete this note?" card answered: yes deletes the note. */
    suspend fun answer(item: SwitchItem, confirmed: Boolean) {
        // Because of &&, deleteNoteFile is called only when confirmed; a refusal and a failed
        // delete both mark the card as Kept.
        val deleted = confirmed && app.notes.deleteNoteFile(item.note.id)
        replace(item, item.copy(outcome = if (deleted) DeleteOutcome.Deleted else DeleteOutcome.Kept))
    }
}

/** A cast without Kotlin's mutable-collection check: the SnapshotStateList copy carries Kotlin's read-only marker (IteratorMarker). */
@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any): T = value as T

// The chat tab's model: the message list, the send through the assistant (ActionRouter), and the "delete event?" cards it answers with. AudioController is another name for it.
package app.core

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.solvonia.gosha.GoshaApp

open class ChatViewModel(@JvmField val app: GoshaApp) : AndroidViewModel(app) {
    @JvmField val messages = mutableStateListOf<KeyedItem>()
    /** Ids of the events deleted from the chat: their cards show them as gone. */
    @JvmField val deletedIds = mutableStateListOf<String>()
    /** True while an answer is awaited. */
    @JvmField val loading = mutableStateOf(false)
    @JvmField var counter = 0L

    fun nextMessageId() = ++counter

    fun isBusy() = loading.value

    /** Puts [new] in the place of the item with [old]'s key. */
    fun replace(old: KeyedItem, new: KeyedItem) {
        val i = messages.indexOfFirst { it.key == old.key }
        if (i >= 0) messages[i] = new
    }

    fun start(text: String, fromVoice: Boolean) = sendText(text, fromVoice)

    /** Shows the user's message, then the assistant's answer (or the error) and a card for each event it offers to delete. */
    fun sendText(text: String, fromVoice: Boolean) {
        messages.add(UiMessage(nextMessageId(), text, fromUser = true, fromVoice = fromVoice))
        loading.value = true
        viewModelScope.launch {
            try {
                val reply = app.assistant.send(text)
                if (reply.text.isNotEmpty()) messages.add(UiMessage(nextMessageId(), reply.text))
                for ((name, card) in reply.cards) {
                    if (name == "delete_event") messages.add(DeleteRequest(nextMessageId(), card as CalendarEvent, null))
                }
            } catch (e: Exception) {
                messages.add(UiMessage(nextMessageId(), e.message ?: "Ошибка GigaChat", error = true))
            } finally {
                loading.value = false
            }
        }
    }
}

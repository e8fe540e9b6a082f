/*
 * Deletes a calendar event for a pending delete request and records the outcome on the view model,
 * or forwards a pending value over a channel. The constructor flag gates both paths: when false,
 * no deletion is attempted, the request is marked Kept without an error message, and applyState
 * sends an InactiveValue.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class DeleteNoteAction(private val flag: Boolean) {

    suspend fun deleteRequest(audio: ChatViewModel, request: DeleteRequest) {
        // Any exception from the provider counts as a failed deletion, and a null result from
        // deleteEvent also counts as not deleted.
        val deleted = if (!flag) {
            false
        } else try {
            val provider = audio.app.calendar
            provider.deleteEvent(request.event.id) == true
        } catch (t: Throwable) {
            false
        }

        val outcome = if (deleted) DeleteOutcome.Deleted else DeleteOutcome.Kept
        audio.replace(request, DeleteRequest(request.id, request.event, outcome))

        if (deleted) {
            audio.deletedIds.add(request.event.id)
        } else {
            // The error message is shown only for a real failed attempt, not when deletion was
            // disabled.
            if (flag) {
                audio.messages.add(UiMessage(audio.nextMessageId(), "Не удалось удалить событие."))
            }
        }
    }

    /** deleteRequest as a coroutine body, for launching from Java (ToggleHandler). */
    fun block(audio: ChatViewModel, request: DeleteRequest): suspend CoroutineScope.() -> Unit = { deleteRequest(audio, request) }

    /**
     * The state is cleared after send returns, and it is also cleared when callback is null.
     */
    suspend fun applyState(state: MutableState<ValueWrapper?>, callback: ValueChannel?) {
        val request = state.value ?: return
        val value = if (flag) ActiveValue(request) else InactiveValue(request)
        callback?.send(value)
        state.value = null
    }
}

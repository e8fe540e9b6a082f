// The event dialog's "Удалить" (LicenseScreen kind 1): the dialog closes, the event is deleted from its calendar, the week
// reloads, and the toast says how it went.
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

class EventDeleteAction(
    private val vm: DiaryViewModel, private val event: CalendarEvent, private val toast: MutableState<Any?>,
    private val selected: MutableState<Any?>, @Suppress("unused") private val kind: Byte,
) : ClickAction {
    override fun run(): Any {
        // Cleared before the launch, so the selection is gone even if the delete later fails.
        selected.value = null
        // The click returns at once, and the toast is set later from the coroutine.
        UiHelpers.viewModelScope(vm).launch {
            toast.value = try {
                // Comparing with true sends both false and null to the failure message.
                if (vm.app.calendar.deleteEvent(event.id) == true) {
                    // The week reloads only after a successful delete.
                    vm.reload()
                    "Событие удалено"
                } else {
                    "Не удалось удалить событие"
                }
            } catch (e: Exception) {
                // An exception without a message falls back to the same failure text.
                e.message ?: "Не удалось удалить событие"
            }
        }
        return Unit
    }
}

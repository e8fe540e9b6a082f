// "Удалить всё" in the settings' delete-all-notes dialog (ConsentPageLambda kind 16): closes the dialog and deletes every note.
package app.core

import kotlinx.coroutines.launch
import ru.solvonia.gosha.GoshaApp

class DeleteAllNotesAction(private val scope: CompositionCoroutineScope, private val app: GoshaApp, private val dialog: MutableStateRef) : Lambda0 {
    override fun invoke(): Any {
        dialog.value = false
        // The dialog flag is already false when the clear is launched in the composition's scope,
        // so the dialog hides at once and invoke returns without waiting for the deletion.
        scope.launch { app.notes.clearCache() }
        return Unit
    }
}

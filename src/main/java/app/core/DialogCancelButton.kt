// The settings dialogs' dismiss button (kinds 13 delete all, 14 revoke): "Отмена" closes the dialog.
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class DialogCancelButton(private val state: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Byte) : Lambda2 {
    /**
     * Each composition draws a secondary button whose click writes false to the shared state,
     * which the dialog reads to hide itself.
     */
    override fun f(first: Any?, second: Any?): Any {
        (first as Composer).emit { SecondaryButton("Отмена", { state.value = false }) }
        return Unit
    }
}

// A settings flag's click: kind 5 opens the contact screen; kinds 4, 6, 7 close it, the delete-all dialog and the revoke dialog.
package app.core

import androidx.compose.runtime.MutableState

class SettingsFlagClick(private val state: MutableState<Boolean>, private val kind: Byte) : Lambda0 {
    override fun invoke(): Any {
        // Kind 5 writes true and every other kind false, so e.g. kind 6 sets its dialog's flag to
        // false.
        state.value = kind.toInt() == 5
        return Unit
    }
}

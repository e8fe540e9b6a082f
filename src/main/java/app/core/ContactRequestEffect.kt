// The settings' LaunchedEffect(openContact): an open_tab=feedback request shows the contact screen and is marked handled.
package app.core

import androidx.compose.runtime.MutableState

class ContactRequestEffect(
    private val openContact: Boolean, private val onContactOpened: Lambda0, private val contactVisible: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : Lambda2 {
    /**
     * Runs each time the effect launches. When openContact is false it does nothing; when true it
     * shows the contact screen before calling onContactOpened.
     */
    override fun f(first: Any?, second: Any?): Any {
        if (openContact) {
            contactVisible.value = true
            onContactOpened.invoke()
        }
        return Unit
    }
}

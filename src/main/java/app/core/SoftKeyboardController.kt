// AndroidX's SoftwareKeyboardControllerCompat as ImeController extends it: show and hide the keyboard of the owner view.
package app.core

import android.view.View
import androidx.core.view.SoftwareKeyboardControllerCompat

open class SoftKeyboardController(@JvmField val owner: Any?, @JvmField val kind: Byte) {
    /**
     * Does nothing when owner is not a View, null included; a new compat controller is made on
     * each call.
     */
    open fun showKeyboard() {
        (owner as? View)?.let { SoftwareKeyboardControllerCompat(it).show() }
    }

    /**
     * Uses the same View check as showKeyboard, and a non-View owner is ignored.
     */
    open fun hideKeyboard() {
        (owner as? View)?.let { SoftwareKeyboardControllerCompat(it).hide() }
    }
}

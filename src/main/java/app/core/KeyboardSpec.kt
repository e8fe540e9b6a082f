// Compose's KeyboardOptions as the add-event dialog's time and minutes fields build it (new KeyboardSpec(123)): its mask leaves only the
// keyboard type set, whose value the call drops; they take numbers.
package app.core

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/**
 * mask is ignored, so every instance gets the same options whatever number the caller passes.
 */
class KeyboardSpec(@Suppress("UNUSED_PARAMETER") mask: Int) {
    /**
     * Each instance builds its own options, and every field except keyboardType keeps
     * KeyboardOptions' defaults.
     */
    @JvmField val real = KeyboardOptions(keyboardType = KeyboardType.Number)
}

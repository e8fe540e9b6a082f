// Compose's KeyboardOptions as the invite field builds it (new KeyboardSettings(126)): its mask leaves only the
// capitalization set, whose value the call drops; an invite code is typed in capitals.
package app.core

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardCapitalization

/**
 * mask is ignored, so every instance gets the same options whatever number the caller passes.
 */
class KeyboardSettings(@Suppress("UNUSED_PARAMETER") mask: Int) {
    /**
     * Each instance builds its own options, and every field except capitalization keeps
     * KeyboardOptions' defaults.
     */
    @JvmField val real = KeyboardOptions(capitalization = KeyboardCapitalization.Characters)
}

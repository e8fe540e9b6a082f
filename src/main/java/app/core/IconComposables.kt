// Material3 Icon(imageVector, contentDescription, modifier, tint) as the lowered code calls it
// (defaults mask: 4 modifier, 8 tint).
package app.core

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

open class IconComposables {
    companion object {
        @JvmStatic
        fun icon(icon: VectorIcon, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
            // Bit 4 clear means a modifier was passed and is unwrapped; set means the caller
            // omitted it, so the plain Modifier is used.
            val iconModifier = if (defaults and 4 == 0) UiModifier.real(modifier) else Modifier
            composer.emit {
                // The tint long is a packed Color used only when bit 8 is clear, e.g. defaults 12
                // takes both fallbacks, including LocalContentColor.
                Icon(icon.real, description, iconModifier, if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current)
            }
        }
    }
}

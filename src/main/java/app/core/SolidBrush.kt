// Compose's SolidColor brush as the lowered code builds it (new SolidBrush(colour)).
package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

open class SolidBrush(color: Long) {
    /**
     * color holds a packed Color value, and its bits are reused unchanged as Color's ULong.
     */
    @JvmField
    val real = SolidColor(Color(color.toULong()))
}

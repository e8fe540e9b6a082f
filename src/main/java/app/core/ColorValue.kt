// Compose's Color as the mascot handles it: ColorValue (dw) boxes the packed value, withAlpha (dw.b) is Color.copy(alpha).
package app.core

import androidx.compose.ui.graphics.Color

open class ColorValue(@JvmField val value: Long) {
    val real: Color get() = Color(value.toULong())

    companion object {
        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

class dw(value: Long) : ColorValue(value) {
    companion object {
        @JvmStatic
        fun b(alpha: Float, color: Long): Long = ColorValue.withAlpha(alpha, color)
    }
}

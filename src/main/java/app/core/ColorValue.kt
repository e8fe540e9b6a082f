// Compose's Color as the mascot handles it: ColorValue (dw) boxes the packed value, withAlpha (dw.b) is Color.copy(alpha).
package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

open class ColorValue(@JvmField val value: Long) {
    /**
     * Rebuilt from value on every read, since no Color object is stored.
     */
    val real: Color get() = Color(value.toULong())

    companion object {
        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** Color.Black's packed value (BrushPainter). */
        @JvmField
        val BLACK: Long = Color.Black.value.toLong()

        /** The lowered read of Color's companion, which ColorBlendFilter keeps but does not use. */
        const val MARKER: Int = 0

        /** Color.toString of a packed value (ColorBlendFilter). */
        @JvmStatic
        fun describe(color: Long): String = Color(color.toULong()).toString()

        /** Color.toArgb of a packed value (Colors.toArgb). */
        @JvmStatic
        fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
    }
}

/**
 * Adds nothing to ColorValue: b is withAlpha under another name, so dw.b(a, c) equals
 * ColorValue.withAlpha(a, c).
 */
class dw(value: Long) : ColorValue(value) {
    companion object {
        @JvmStatic
        fun b(alpha: Float, color: Long): Long = ColorValue.withAlpha(alpha, color)
    }
}

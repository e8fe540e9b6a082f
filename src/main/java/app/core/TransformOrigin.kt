// Compose's TransformOrigin equality and text on its packed value (x's float bits high, y's low), for the copies that hold it as a long.
package app.core

import androidx.compose.ui.graphics.TransformOrigin as Origin

object TransformOrigin {
    /**
     * The high 32 bits become pivotX and the low 32 bits pivotY: 0x3F0000003F800000 gives 0.5 and
     * 1.0.
     */
    private fun of(packed: Long) = Origin(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    @JvmStatic
    fun equal(first: Long, second: Long): Boolean = of(first) == of(second)

    @JvmStatic
    fun toText(packed: Long): String = of(packed).toString()
}

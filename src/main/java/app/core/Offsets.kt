// Compose's Offset as the mascot handles it, packed in a long (x high, y low): plus, minus and times through the real Offset (Offsets; ft1 is its box, e/d plus/minus).
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/**
 * unpackFloat1 reads the high 32 bits as x and unpackFloat2 the low bits as y, so packing
 * Offset(1f, 2f) and unpacking gives it back.
 */
internal fun unpackOffset(packed: Long) = Offset(unpackFloat1(packed), unpackFloat2(packed))

internal fun Offset.packed() = packFloats(x, y)

/**
 * Uses the same layout as offsets: width in the high bits, height in the low bits.
 */
internal fun unpackSize(packed: Long) = Size(unpackFloat1(packed), unpackFloat2(packed))

internal fun Size.packed() = packFloats(width, height)

open class Offsets {
    companion object {
        @JvmStatic
        fun plus(offset: Long, other: Long): Long = (unpackOffset(offset) + unpackOffset(other)).packed()

        @JvmStatic
        fun minus(offset: Long, other: Long): Long = (unpackOffset(offset) - unpackOffset(other)).packed()

        @JvmStatic
        fun scale(factor: Float, offset: Long): Long = (unpackOffset(offset) * factor).packed()
    }
}

class ft1(@JvmField val a: Long) : Offsets() {
    companion object {
        @JvmStatic
        fun e(offset: Long, other: Long): Long = plus(offset, other)

        @JvmStatic
        fun d(offset: Long, other: Long): Long = minus(offset, other)
    }
}

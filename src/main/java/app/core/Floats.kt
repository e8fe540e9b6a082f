// IntSize's toSize and equality on packed values, as ContentInViewNode's copy (DragAnimator) calls them: Floats.normalize, Longs.equal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

object Floats {
    /**
     * Reads the Long as IntSize (width in the high 32 bits, height in the low), turns each into
     * Float and packs the result as a Size: IntSize(3, 4) comes out as Size(3f, 4f)'s bits.
     */
    @JvmStatic
    fun normalize(size: Long): Long = IntSize(size).toSize().packedValue
}

object Longs {
    /**
     * IntSize is a value class over its packed Long, so this comparison amounts to comparing the
     * two Longs.
     */
    @JvmStatic
    fun equal(first: Long, second: Long): Boolean = IntSize(first) == IntSize(second)
}

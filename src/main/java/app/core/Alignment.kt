// Compose's Alignment (two-dimensional) for the files' own alignments, which compute with packed
// sizes and offsets (IntSize, IntOffset as longs): the real align calls theirs.
package app.core

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

interface Alignment : androidx.compose.ui.Alignment {
    /**
     * Sizes and space arrive packed, with the width in the high 32 bits and the height in the low
     * 32, and the result is an offset packed the same way.
     */
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long

    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        // The mask keeps a negative height from filling the high bits: width 3 and height 5 pack
        // to 0x0000000300000005.
        fun pack(size: IntSize) = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
        val offset = align(pack(size), pack(space), layoutDirection)
        return IntOffset((offset shr 32).toInt(), offset.toInt())
    }
}

// Compose's LayoutAwareModifierNode as ContentInViewNode's copy (DragAnimator) implements it: onRemeasured hands the new viewport size, packed, to onDragUpdate.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.unit.IntSize

interface DragListener : LayoutAwareModifierNode {
    fun onDragUpdate(size: Long)

    /**
     * The packed long holds width in its upper 32 bits and height in its lower 32; a 100 by 50
     * size becomes (100 shl 32) or 50.
     */
    override fun onRemeasured(size: IntSize) = onDragUpdate(size.packedValue)
}

// The node of OnSizeChangedElement's copy (HandlerNodeElement; ui's own OnSizeChangedNode is private): a LayoutAwareModifierNode that hands each new size to the handler, lastSize the last one (both halves Int.MIN_VALUE at first); ChainNode is Modifier.Node (ModifierNodeBase).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.unit.IntSize

abstract class ChainNode : ModifierNodeBase()

class HandlerNode : ChainNode(), LayoutAwareModifierNode {
    @JvmField var handler: Consumer? = null
    /**
     * Starts at 0, the packed value of a zero-by-zero size, so a node first measured at 0x0 does
     * not call the handler.
     */
    @JvmField var lastSize = 0L

    override fun onRemeasured(size: IntSize) {
        if (lastSize != size.packedValue) {
            handler?.invoke(size)
            // Updated after the handler runs, so if the handler throws, the same size is offered
            // again on the next remeasure.
            lastSize = size.packedValue
        }
    }
}

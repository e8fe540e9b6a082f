// The node of PaddingModifier (the first commit's copy of Compose's PaddingElement): its sides in dp (NaN unset) and rtlAware; it measures as the real padding node for those values does.
package app.core

import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

class PaddingState : ModifierNodeBase(), LayoutModifierNode {
    @JvmField var start = 0f
    @JvmField var top = 0f
    @JvmField var end = 0f
    @JvmField var bottom = 0f
    /**
     * When true, padding is used, which mirrors start and end under right-to-left layout. When
     * false, absolutePadding keeps start on the left.
     */
    @JvmField var rtlAware = true

    /**
     * Each measure builds a fresh Compose padding node from the current fields, so values set on
     * them are used at the next measure pass.
     */
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val element = if (rtlAware) {
            Modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
        } else {
            Modifier.absolutePadding(start.dp, top.dp, end.dp, bottom.dp)
        }
        // The cast relies on Compose's padding modifiers being a single ModifierNodeElement whose
        // node lays out. The created node serves only this one measurement.
        val node = (element as ModifierNodeElement<*>).create() as LayoutModifierNode
        // with(node) makes the node the receiver, so its measure extension runs inside this
        // MeasureScope and returns that node's result.
        return with(node) { measure(measurable, constraints) }
    }
}

// Compose's ParentDataModifierNode as LayoutWeightNode's copy (ModifierNode) implements it: modifyParentData is toAlphaState, DensityScope the density it runs in, AlphaState the data it fills (alpha the weight, enabled the fill); ModifierBase is Modifier.Node (ModifierNodeBase).
package app.core

import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

abstract class ModifierBase : ModifierNodeBase()

interface ParentDataSource : ParentDataModifierNode {
    fun toAlphaState(density: DensityScope, previous: Any?): Any?

    override fun Density.modifyParentData(parentData: Any?): Any? = toAlphaState(DensityScope(this), parentData)
}

/**
 * Forwards every Density member to real, so density and fontScale match the layout's.
 */
class DensityScope(real: Density) : Density by real

class AlphaState {
    @JvmField var alpha = 0f
    /**
     * A new state starts with a weight of 0 and fill on.
     */
    @JvmField var enabled = true
}

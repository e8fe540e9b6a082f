// Compose's LayoutModifierNode as CenterAlignedLayoutNode (the copy of Material3's MinimumInteractiveModifierNode) implements it, with the other names its body uses for MinSizeModifier's measure-side classes: MeasurableChild = ChildMeasurable, PlacedChild = MeasuredResult, MeasureOutcome = MeasureResult (LayoutResult's base), CenteredPlacement = its placement lambda; InteractiveSize = Material3's minimum interactive size local and the alignment lines at the child's offset.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.VerticalAlignmentLine
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

interface LayoutNodeModifier : LayoutModifierNode {
    fun measure(context: MeasureContext, child: MeasurableChild, constraints: Long): MeasureOutcome

    /**
     * Bridges Compose's scope-receiver measure to the plain overload: the scope becomes a
     * MeasureContext, the measurable a MeasurableChild, and the constraints travel as their packed
     * Long value.
     */
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        measure(MeasureContext(this), MeasurableChild(measurable), constraints.value)
}

class MeasurableChild(measurable: IntrinsicMeasurable) : ChildMeasurable(measurable) {
    /**
     * Measures through ChildMeasurable, then rewraps only the resulting placeable so callers
     * always receive a PlacedChild.
     */
    override fun measure(constraints: Long): PlacedChild = PlacedChild(super.measure(constraints).placeable)
}

class PlacedChild(placeable: Placeable) : MeasuredResult(placeable)

interface MeasureOutcome : MeasureResult

/** The placement lambda of CenterAlignedLayoutNode.measure: the child centred in the enlarged box. */
class CenteredPlacement(private val width: Int, private val placed: PlacedChild, private val height: Int) : PlacementBlock(placed, 0) {
    override fun place(scope: Placeable.PlacementScope): Unit = with(scope) {
        // Each offset is half the spare space, rounded: a 48-wide box around a 35-wide child gives
        // 6.5, placed at 7; a child wider than the box gets a negative offset.
        placed.placeable.place(((width - placed.width) / 2f).roundToInt(), ((height - placed.height) / 2f).roundToInt())
    }
}

object InteractiveSize {
    @JvmField val MINIMUM_SIZE = LocalMinimumInteractiveComponentSize

    /**
     * When several values of this line meet, ::minOf keeps the smallest, so the leftmost position
     * wins.
     */
    @JvmField val LEFT_LINE = VerticalAlignmentLine(::minOf)

    /**
     * Likewise the smallest, topmost, value wins for this line.
     */
    @JvmField val TOP_LINE = HorizontalAlignmentLine(::minOf)
}

/**
 * Every Map member is forwarded to EmptyMapping.
 */
object EmptyMapRef : Map<Any?, Any?> by EmptyMapping

// Compose's LayoutModifierNode as MinSizeNode (the copy of foundation's UnspecifiedConstraintsNode) implements it, with the measure-side names its body uses: PixelScale = IntrinsicMeasureScope, MeasureContext = MeasureScope, ChildMeasurable = Measurable, MeasuredResult = Placeable, LayoutResult = MeasureResult (under CellLayoutInfo's names too), PlacementBlock = its placement lambda, ConstraintUtils/ConstraintsFactory = Constraints, PlacementAlignment.EMPTY = no alignment lines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * Implementers write measure and the intrinsics against the wrapper types; the overrides below
 * wrap Compose's scope and child and unpack Constraints, so the node runs as an ordinary layout
 * modifier.
 */
interface MinSizeModifier : LayoutModifierNode {
    /**
     * constraints is the packed Long of Constraints; decode it with ConstraintUtils and build new
     * ones with ConstraintsFactory.
     */
    fun measure(measureScope: MeasureContext, intrinsicMeasurable: ChildMeasurable, constraints: Long): LayoutResult
    /**
     * i is the size on the other axis: height for the width queries and width for the height
     * queries, as the overrides below pass it.
     */
    fun minIntrinsicWidth(density: PixelScale, intrinsicMeasurable: ChildMeasurable, i: Int): Int
    fun minIntrinsicHeight(density: PixelScale, intrinsicMeasurable: ChildMeasurable, i: Int): Int
    fun maxIntrinsicWidth(density: PixelScale, intrinsicMeasurable: ChildMeasurable, i: Int): Int
    fun maxIntrinsicHeight(density: PixelScale, intrinsicMeasurable: ChildMeasurable, i: Int): Int

    /**
     * Compose calls this and the four intrinsic overrides; each one only wraps its arguments and
     * forwards them in the same order.
     */
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        measure(MeasureContext(this), ChildMeasurable(measurable), constraints.value)

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int =
        minIntrinsicWidth(PixelScale(this), ChildMeasurable(measurable), height)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int =
        minIntrinsicHeight(PixelScale(this), ChildMeasurable(measurable), width)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int =
        maxIntrinsicWidth(PixelScale(this), ChildMeasurable(measurable), height)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int =
        maxIntrinsicHeight(PixelScale(this), ChildMeasurable(measurable), width)
}

open class PixelScale(private val scope: IntrinsicMeasureScope) {
    /**
     * Multiplies by the scope's density and rounds to whole pixels: 10.3 dp at density 2 is 20.6,
     * which gives 21.
     */
    fun toPx(dp: Float): Int = with(scope) { dp.dp.roundToPx() }
}

open class MeasureContext(private val scope: MeasureScope) : PixelScale(scope) {
    /**
     * The alignment-line map is cast unchecked, so its keys must be AlignmentLine; block.place
     * runs later, when Compose places this node. The result's members come from the library's
     * result through delegation, and LayoutResult's other names reach them.
     */
    @Suppress("UNCHECKED_CAST")
    fun layout(width: Int, height: Int, lines: Map<*, *>, block: PlacementBlock): LayoutResult =
        object : LayoutResult, MeasureResult by scope.layout(width, height, lines as Map<AlignmentLine, Int>, block::place) {}
}

open class ChildMeasurable(private val measurable: IntrinsicMeasurable) {
    fun minIntrinsicWidth(height: Int): Int = measurable.minIntrinsicWidth(height)
    fun minIntrinsicHeight(width: Int): Int = measurable.minIntrinsicHeight(width)
    fun maxIntrinsicWidth(height: Int): Int = measurable.maxIntrinsicWidth(height)
    fun maxIntrinsicHeight(width: Int): Int = measurable.maxIntrinsicHeight(width)
    /**
     * The cast requires an actual layout Measurable, which only the measure path passes; a child
     * wrapped from an intrinsic query may fail it.
     */
    open fun measure(constraints: Long): MeasuredResult = MeasuredResult((measurable as Measurable).measure(Constraints(constraints)))
}

open class MeasuredResult(@JvmField val placeable: Placeable) {
    /**
     * Width and height are copied once from the placeable at construction.
     */
    @JvmField val width: Int = placeable.width
    @JvmField val height: Int = placeable.height
}

/**
 * MeasureResult as LookaheadCapablePlaceable.layout's copy (CellLayoutInfo) names its members: minHeight and maxHeight are
 * width and height, cellMap alignmentLines, startEdge rulers, place placeChildren. An implementation overrides one name of
 * each pair, and each name reaches it.
 */
@Suppress("UNCHECKED_CAST")
interface LayoutResult : MeasureOutcome {
    /**
     * The defaults of each pair call each other, so an implementation that overrides neither name
     * of a pair recurses until StackOverflowError.
     */
    val minHeight: Int get() = width
    val maxHeight: Int get() = height
    val cellMap: Map<*, *> get() = alignmentLines
    val startEdge: Function1<*, *>? get() = rulers
    fun place(): Unit = placeChildren()

    override val width: Int get() = minHeight
    override val height: Int get() = maxHeight
    /**
     * These casts are unchecked: cellMap must map AlignmentLine to Int and startEdge must be a
     * RulerScope function, or the failure shows up later where Compose reads them.
     */
    override val alignmentLines: Map<AlignmentLine, Int> get() = cellMap as Map<AlignmentLine, Int>
    override val rulers: (RulerScope.() -> Unit)? get() = startEdge as (RulerScope.() -> Unit)?
    override fun placeChildren(): Unit = place()
}

/** The placement lambda of MinSizeNode.measure (kind 14): the child at (0, 0), mirrored in RTL; the other copies' placement lambdas extend it. */
open class PlacementBlock(private val measured: MeasuredResult?, kind: Byte) {
    /**
     * measured must be non-null here; the subclasses that pass null override place, because
     * otherwise !! would throw.
     */
    open fun place(scope: Placeable.PlacementScope): Unit = with(scope) { measured!!.placeable.placeRelative(0, 0) }
}

object ConstraintUtils {
    /**
     * Each call unpacks the Long anew; a max value is Constraints.Infinity on an unbounded side.
     */
    @JvmStatic fun minWidthOf(constraints: Long): Int = Constraints(constraints).minWidth
    @JvmStatic fun maxWidthOf(constraints: Long): Int = Constraints(constraints).maxWidth
    @JvmStatic fun minHeightOf(constraints: Long): Int = Constraints(constraints).minHeight
    @JvmStatic fun maxHeightOf(constraints: Long): Int = Constraints(constraints).maxHeight
}

object ConstraintsFactory {
    /**
     * Compose's Constraints factory requires non-negative minimums and each max at least its min,
     * and throws IllegalArgumentException otherwise.
     */
    @JvmStatic fun of(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        Constraints(minWidth, maxWidth, minHeight, maxHeight).value
}

object PlacementAlignment {
    /**
     * One shared empty map, typed loosely so it fits layout's lines parameter.
     */
    @JvmField val EMPTY: Map<*, *> = emptyMap<Any, Any>()
}

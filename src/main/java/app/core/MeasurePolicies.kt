// Compose's MeasurePolicy as MeasureBlockPolicy (the copy of LayoutNode's RootMeasurePolicy and ErrorMeasurePolicy) extends it through MeasurePolicyBase (LayoutNode's NoIntrinsicsMeasurePolicy: no intrinsics, its error message instead), with the other names its body uses: MeasuringScope = MeasureContext, ConstraintMath/ConstraintBounds = Constraints' constrainWidth/Height and minimum size, EmptyMapping = no alignment lines, PlacementSingle/PlacementAction = its placement lambdas (one child or all at (0, 0) with a layer), ArraySchemaWriter kind 23 = the empty placement; kinds 26-29 are ui-text SaversKt's restore lambdas of the savers ProtoFields builds with them (TextLinkStyles, AnnotatedString, TextDecoration, TextGeometricTransform).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

/**
 * Subclasses supply only measure over the wrapped scope and children; every intrinsic query throws
 * IllegalStateException with the message passed in, so a parent that asks for intrinsics fails
 * with that text.
 */
abstract class MeasurePolicyBase(private val error: String) : MeasurePolicy {
    /**
     * constraints is the packed Long of Compose's Constraints; list holds one MeasurableChild per
     * child, in the library's order.
     */
    abstract fun measure(scope: MeasuringScope, list: List<*>, constraints: Long): MeasureOutcome

    /**
     * Wraps the receiver scope and each child, and unpacks Constraints to its raw Long before
     * delegating.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        measure(MeasuringScope(this), measurables.map { MeasurableChild(it) }, constraints.value)

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
        throw IllegalStateException(error)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
        throw IllegalStateException(error)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
        throw IllegalStateException(error)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
        throw IllegalStateException(error)
}

/**
 * Inherits layout and toPx from MeasureContext and adds nothing.
 */
class MeasuringScope(scope: MeasureScope) : MeasureContext(scope)

/** Kotlin's empty map; EmptyMapRef is another name for it. */
object EmptyMapping : Map<Any?, Any?> by emptyMap()

object ConstraintMath {
    /**
     * Clamps into the min..max range: with width bounds 0..100, 150 gives 100 and -5 gives 0.
     */
    @JvmStatic fun constrainWidth(width: Int, constraints: Long): Int = Constraints(constraints).constrainWidth(width)
    @JvmStatic fun constrainHeight(height: Int, constraints: Long): Int = Constraints(constraints).constrainHeight(height)
}

object ConstraintBounds {
    /**
     * Returns only the lower bound: with width bounds 20..300 it gives 20.
     */
    @JvmStatic fun width(constraints: Long): Int = Constraints(constraints).minWidth
    @JvmStatic fun height(constraints: Long): Int = Constraints(constraints).minHeight
}

class PlacementSingle(private val placed: PlacedChild, kind: Byte) : PlacementBlock(placed, kind) {
    /**
     * The child gets its own graphics layer; placeRelative mirrors x in right-to-left layouts, so
     * 0 puts it at the start edge on either side.
     */
    override fun place(scope: Placeable.PlacementScope): Unit = with(scope) { placed.placeable.placeRelativeWithLayer(0, 0) }
}

class PlacementAction(private val placed: List<*>, kind: Byte) : PlacementBlock(null, kind) {
    /**
     * Every element must be a MeasuredResult or the cast fails; all children share (0, 0) and
     * stack in list order, later ones drawn over earlier ones.
     */
    override fun place(scope: Placeable.PlacementScope): Unit =
        with(scope) { placed.forEach { (it as MeasuredResult).placeable.placeRelativeWithLayer(0, 0) } }
}

/**
 * Kinds 26 to 29 also act as a function that restores a saved value through the matching saver;
 * for every kind, placement does nothing.
 */
class ArraySchemaWriter(kind: Byte) : PlacementBlock(null, kind), (Any?) -> Any? {
    /**
     * kind - 26 picks the saver name: kind 27 gives index 1, AnnotatedStringSaver; any other kind
     * leaves restore null.
     */
    private val restore = if (kind in 26..29) Descriptor.restoreLambda(RESTORED[kind - 26]) else null

    /**
     * Places nothing, so a layout using it shows no children.
     */
    override fun place(scope: Placeable.PlacementScope) {
    }

    /**
     * Only kinds 26 to 29 may be invoked: for any other kind restore is null and !! throws
     * NullPointerException.
     */
    override fun invoke(value: Any?): Any? = restore!!.invoke(value)

    private companion object {
        // Order matters: index i serves kind 26 + i.
        val RESTORED = arrayOf("TextLinkStylesSaver", "AnnotatedStringSaver", "TextDecorationSaver", "TextGeometricTransformSaver")
    }
}

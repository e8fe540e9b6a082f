// Compose's placement pieces under the layout copies' names: LayoutOwner is ui's LookaheadCapablePlaceable (the measure scope whose layout made CellLayoutInfo; its placementScope), PlaceScope the Placeable.PlacementScope a placement lambda receives (over the real one: its parent width and direction are protected there, read by reflection), RowMeasureScope the same scope as the Row placement copy (RowLayoutApplier) places with it, LayoutItem a measured child (Placeable) with its parent data, ParentData foundation's RowColumnParentData (crossAlignment its cross-axis alignment).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import androidx.compose.foundation.layout.RowColumnParentData
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LookaheadCapablePlaceable
import app.core.ui.CrossAlignment

/**
 * Wraps the real placeable's placement scope once, at construction, and the constructor is
 * internal, so only this module builds one.
 */
class LayoutOwner internal constructor(real: LookaheadCapablePlaceable) {
    @JvmField val placementScope = PlaceScope(real.placementScope)
}

/**
 * Forwards PlacementScope's abstract members to the wrapped scope, so placeRelative through it
 * mirrors as the wrapped scope would: in a right-to-left parent 100 wide, a child 20 wide placed
 * at x 10 lands at 70.
 */
open class PlaceScope(private val real: Placeable.PlacementScope) : Placeable.PlacementScope() {
    /**
     * Read by getter name through PrivateFields on every access, because both values are protected
     * on the wrapped scope; nothing is cached.
     */
    override val parentWidth: Int get() = PrivateFields.call(real, "getParentWidth")
    override val parentLayoutDirection get() = PrivateFields.call<androidx.compose.ui.unit.LayoutDirection>(real, "getParentLayoutDirection")
    override val coordinates get() = real.coordinates
}

class RowMeasureScope(real: Placeable.PlacementScope) : PlaceScope(real) {
    companion object {
        /**
         * Calls place, not placeRelative, so x is never mirrored for right-to-left, and
         * with(scope) brings Placeable.place into reach.
         */
        @JvmStatic
        fun place(scope: Placeable.PlacementScope, item: MeasuredResult, x: Int, y: Int) = with(scope) { item.placeable.place(x, y) }
    }
}

class LayoutItem(placeable: Placeable) : MeasuredResult(placeable) {
    /**
     * Row and column data comes back wrapped in ParentData, and any other parent data, null
     * included, passes through unchanged.
     */
    val parentData: Any? get() = (placeable.parentData as? RowColumnParentData)?.let(::ParentData) ?: placeable.parentData
    /**
     * Uses the height, because a row's cross axis is vertical.
     */
    val crossAxisSize: Int get() = placeable.measuredHeight
}

class ParentData internal constructor(real: RowColumnParentData) {
    @JvmField val crossAlignment: CrossAlignment? = real.crossAxisAlignment?.let(::CrossAlignment)
}

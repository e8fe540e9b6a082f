// Compose's MeasurePolicy as the lowered code types it: a real policy that is also each of the
// files' names for the type (Measure, ColumnPolicy, RowPolicy, BoxMeasurePolicy, BoxPolicy,
// Layer, ColumnLayoutPolicy, RowLayoutPolicy, Placement, BoxLayoutPolicy).
package app.core

import androidx.compose.ui.layout.MeasurePolicy

class LayoutPolicy(@JvmField val real: MeasurePolicy) : MeasurePolicy by real, Measure, ColumnPolicy, RowPolicy,
    BoxMeasurePolicy, BoxPolicy, Layer, ColumnLayoutPolicy, RowLayoutPolicy, Placement, BoxLayoutPolicy {
    /**
     * Two wrappers are equal when their real policies are, with a matching hash, so a fresh
     * wrapper around the same policy does not count as a change where old and new policies are
     * compared.
     */
    override fun equals(other: Any?) = other is LayoutPolicy && real == other.real
    override fun hashCode() = real.hashCode()
}

// Compose's Arrangement.spacedBy(space) as the lowered code builds it: new SpacedArrangement(dp,
// alignment lambda).
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

open class SpacedArrangement(space: Float, @Suppress("UNUSED_PARAMETER") alignment: Any?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp) {
    /**
     * A second spacedBy value kept for equality, so new SpacedArrangement(8f, a) equals new
     * SpacedArrangement(8f, b) whatever the alignment.
     */
    private val real = Arrangement.spacedBy(space.dp)
    override fun equals(other: Any?) = other is SpacedArrangement && real == other.real
    override fun hashCode() = real.hashCode()
}

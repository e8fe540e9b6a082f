// Compose's Shape as the lowered code types it: a real shape that is also each of the files'
// names for the type (RoundShape, ShapeSpec).
package app.core

import androidx.compose.ui.graphics.Shape

class RoundedShape(@JvmField val real: Shape) : Shape by real, RoundShape, ShapeSpec {
    override fun equals(other: Any?) = other is RoundedShape && real == other.real
    override fun hashCode() = real.hashCode()
}

// Compose's Shape as the lowered code types it: a real shape that is also the files' other name
// for the type (ShapeSpec).
package app.core

import androidx.compose.ui.graphics.Shape

/**
 * Every Shape call goes to real by delegation, and equality and hashing follow real, so two
 * wrappers around equal shapes compare equal.
 */
class RoundedShape(@JvmField val real: Shape) : Shape by real, ShapeSpec {
    override fun equals(other: Any?) = other is RoundedShape && real == other.real
    override fun hashCode() = real.hashCode()
}

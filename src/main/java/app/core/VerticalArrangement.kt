// Compose's Arrangement.Vertical as the lowered code types it: the real arrangement; Factory and
// pf are other names for it.
package app.core

import androidx.compose.foundation.layout.Arrangement

/**
 * Arranging and spacing go to real through Kotlin delegation. Equality compares the wrapped
 * arrangements, so two wrappers of one arrangement are equal.
 */
class VerticalArrangement(@JvmField val real: Arrangement.Vertical) : Arrangement.Vertical by real, Factory, pf {
    override fun equals(other: Any?) = other is VerticalArrangement && real == other.real
    override fun hashCode() = real.hashCode()
}

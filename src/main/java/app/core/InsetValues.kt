// Compose's PaddingValues as the lowered code types them (Geometry.paddingValuesOf): the real padding.
package app.core

import androidx.compose.foundation.layout.PaddingValues

class InsetValues(@JvmField val real: PaddingValues) : PaddingValues by real {
    /**
     * Compares by the wrapped padding, so wrappers around equal PaddingValues are equal and share
     * a hash code.
     */
    override fun equals(other: Any?) = other is InsetValues && real == other.real
    override fun hashCode() = real.hashCode()
}

// Compose's Arrangement.Horizontal as the lowered code types it: the real arrangement.
package app.core

import androidx.compose.foundation.layout.Arrangement

open class HorizontalArrangement(@JvmField val real: Arrangement.Horizontal) : Arrangement.Horizontal by real {
    /**
     * Equality and hashing follow the wrapped arrangement, so wrappers around equal arrangements
     * compare equal and hash alike.
     */
    override fun equals(other: Any?) = other is HorizontalArrangement && real == other.real
    override fun hashCode() = real.hashCode()
}

// Compose's Dp equality and order for the copies that hold a Dp as a plain float.
package app.core

import androidx.compose.ui.unit.Dp

object DpValue {
    @JvmStatic
    fun same(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

    @JvmStatic
    fun compare(first: Float, second: Float): Int = Dp(first).compareTo(Dp(second))
}

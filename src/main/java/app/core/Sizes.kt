// Compose's size modifiers under the files' names (fillMaxWidth, width, height, size, fillMaxHeight).
package app.core

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.dp

/**
 * Each member wraps a Compose Modifier in the app's ComposeModifier. Members that take a modifier
 * extend the chain after UiModifier.real; the others start a new chain. A packed size holds the
 * width's float bits in the high 32 bits and the height's in the low 32, which is how
 * isUnspecified splits it.
 */
object Sizes {
    /** Two packed Sizes are equal (ShaderBrush's copy, BrushPainter). */
    @JvmStatic
    fun same(first: Long, second: Long): Boolean = first == second

    /** Size.isUnspecified of a packed size (BrushPainter). */
    @JvmStatic
    fun isUnspecified(size: Long): Boolean = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())).isUnspecified

    /**
     * Built once when the class loads and then shared, since a Modifier chain is immutable.
     */
    @JvmField
    val fillMaxHeight: ComposeModifier = UiModifier.wrap(Modifier.fillMaxHeight())

    /** fillMaxSize, as the persona page's screen modifier starts from it. */
    @JvmField
    val centerHorizontally: ComposeModifier = UiModifier.wrap(Modifier.fillMaxSize())

    /**
     * fraction is the share of the available maximum width, so 0.5f takes half; the new step is
     * appended after the incoming modifier.
     */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier?, fraction: Float): ComposeModifier = UiModifier.wrap(UiModifier.real(modifier).fillMaxWidth(fraction))

    /**
     * Gives the same result as fillMaxWidth called with the same arguments.
     */
    @JvmStatic
    fun widthFraction(modifier: Modifier?, fraction: Float) = fillMaxWidth(modifier, fraction)

    /**
     * Starts a new chain, so no earlier modifier is kept; width is read as dp.
     */
    @JvmStatic
    fun widthModifier(width: Float): ComposeModifier = UiModifier.wrap(Modifier.width(width.dp))

    /**
     * height is read as dp and appended to the incoming chain.
     */
    @JvmStatic
    fun height(modifier: Modifier?, height: Float): ComposeModifier = UiModifier.wrap(UiModifier.real(modifier).height(height.dp))

    /**
     * Sets width and height to the same dp value, so 24f gives a 24.dp square.
     */
    @JvmStatic
    fun size(modifier: Modifier?, size: Float): ComposeModifier = UiModifier.wrap(UiModifier.real(modifier).size(size.dp))
}

// Compose's padding, border and background modifiers, PaddingValues and rememberComposableLambda, under the
// files' names; and a composable lambda the event card holds here. The six-argument paddings pass
// Kotlin's defaults mask (1 start, 2 top, 4 end, 8 bottom; for the two-value ones 1 horizontal,
// 2 vertical): a set bit leaves that side at 0.
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Holds no state apart from iconButtonContent, which is created once when the object initialises
 * and shared by every event card.
 */
object Geometry {
    /** The event card's icon button content (ComposableSlot 9, the delete-event icon). */
    @JvmField
    val iconButtonContent: Any = ComposableSlot(9)

    /**
     * A set bit turns the value into 0 and ignores the caller's number. For example, mask 5 (bits
     * 1 and 4) on start 8, top 4, end 8, bottom 4 gives 0, 4, 0, 4.
     */
    private fun Float.orZero(mask: Int, bit: Int) = if (mask and bit != 0) 0f else this

    /**
     * The same dp on every side: 16f gives 16.dp all round. Compose's padding rejects negative
     * values with IllegalArgumentException.
     */
    @JvmStatic
    fun padding(modifier: Modifier?, all: Float): ComposeModifier = UiModifier.wrap(UiModifier.real(modifier).padding(all.dp))

    @JvmStatic
    fun padding(modifier: Modifier?, horizontal: Float, vertical: Float): ComposeModifier =
        UiModifier.wrap(UiModifier.real(modifier).padding(horizontal.dp, vertical.dp))

    /**
     * Bit 1 zeroes horizontal and bit 2 zeroes vertical. Horizontal 12, vertical 6 with mask 2
     * gives 12.dp at start and end and nothing at top or bottom.
     */
    @JvmStatic
    fun padding(modifier: Modifier?, horizontal: Float, vertical: Float, mask: Int): ComposeModifier =
        padding(modifier, horizontal.orZero(mask, 1), vertical.orZero(mask, 2))

    /**
     * Each side is checked against its own bit before it becomes dp. Mask 0 passes all four
     * numbers through, while mask 15 leaves the modifier with no padding.
     */
    @JvmStatic
    fun padding(modifier: Modifier?, start: Float, top: Float, end: Float, bottom: Float, mask: Int): ComposeModifier =
        UiModifier.wrap(
            UiModifier.real(modifier).padding(
                start.orZero(mask, 1).dp, top.orZero(mask, 2).dp, end.orZero(mask, 4).dp, bottom.orZero(mask, 8).dp,
            ),
        )

    /** Offset(x * scale, y * scale), packed (the logo drawing's grid points). */
    @JvmStatic
    fun scaledOffset(scale: Float, x: Float, y: Float): Long = androidx.compose.ui.geometry.Offset(x * scale, y * scale).packed()

    /** The six-argument padding as StyleApplier 3 calls it. */
    @JvmStatic
    fun clipRounded(modifier: Modifier?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        padding(modifier, start, top, end, bottom, mask)

    /** padding(all) as the update check's spinner takes it. */
    @JvmStatic
    fun size(modifier: Modifier?, all: Float): ComposeModifier = padding(modifier, all)

    /**
     * An alias of padding(modifier, all).
     */
    @JvmStatic
    fun paddingAll(modifier: Modifier?, all: Float) = padding(modifier, all)

    /**
     * An alias of the horizontal/vertical padding, without a mask.
     */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier?, horizontal: Float, vertical: Float) = padding(modifier, horizontal, vertical)

    @JvmStatic
    fun paddingHV(modifier: Modifier?, horizontal: Float, vertical: Float) = padding(modifier, horizontal, vertical)

    @JvmStatic
    fun paddingHv(modifier: Modifier?, horizontal: Float, vertical: Float) = padding(modifier, horizontal, vertical)

    /**
     * Applies masked horizontal/vertical padding, the same as the four-argument padding; nothing
     * is scaled.
     */
    @JvmStatic
    fun paddingVertical(modifier: Modifier?, horizontal: Float, vertical: Float, mask: Int) = padding(modifier, horizontal, vertical, mask)

    /**
     * Also the masked horizontal/vertical padding; no scaling is applied.
     */
    @JvmStatic
    fun scaleBy(modifier: Modifier?, horizontal: Float, vertical: Float, mask: Int) = padding(modifier, horizontal, vertical, mask)

    /** PaddingValues(start, top, end, bottom) with the same defaults mask. */
    @JvmStatic
    fun paddingValuesOf(start: Float, top: Float, end: Float, bottom: Float, mask: Int) = InsetValues(
        PaddingValues(start.orZero(mask, 1).dp, top.orZero(mask, 2).dp, end.orZero(mask, 4).dp, bottom.orZero(mask, 8).dp),
    )

    /**
     * The masked four-side padding; no bounds or clipping are set.
     */
    @JvmStatic
    fun withBounds(modifier: Modifier?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        padding(modifier, start, top, end, bottom, mask)

    /**
     * Draws inside the element's bounds along the shape, with the width in dp and the colour as
     * packed Color bits, like background's.
     */
    @JvmStatic
    fun border(modifier: Modifier?, width: Float, color: Long, shape: Shape): ComposeModifier =
        UiModifier.wrap(UiModifier.real(modifier).border(width.dp, Color(color.toULong()), shape))

    /**
     * No shape is passed, so the fill is a plain rectangle behind the content.
     */
    @JvmStatic
    fun background(modifier: Modifier?, color: Long): ComposeModifier =
        UiModifier.wrap(UiModifier.real(modifier).background(Color(color.toULong())))

    /** rememberComposableLambda(key, tracked = true, block): the block gets the Editor. */
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): Any = Lambdas.composable(key, block, composer)

    /**
     * An alias of rememberComposableLambda.
     */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer) = rememberComposableLambda(key, block, composer)

    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer) = rememberComposableLambda(key, block, composer)
}

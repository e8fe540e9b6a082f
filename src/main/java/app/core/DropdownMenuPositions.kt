// Material3's menu placement as its DropdownMenuPositionProvider copy names the parts: PositionProvider = PopupPositionProvider, AnchorBounds = IntRect (center() its centre, which the copy compares with half the window), ReadingDirection = LayoutDirection (DensitySpec another name), ScreenDensity = Density (LayoutInfo, QueryBlock other names) (toPx rounds a Dp to pixels), PositionCallback = onPositionCalculated, XPositioner/YPositioner = MenuPosition.Horizontal/Vertical, AnchorAlignedX/AnchorAlignedY = AnchorAlignmentOffsetPosition.Horizontal/Vertical, WindowMarginX/WindowMarginY = WindowAlignmentMarginPosition.Horizontal/Vertical (margin 0 for WindowMarginX); OffsetFormatter.format is DpOffset.toString.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import androidx.compose.material3.internal.AnchorAlignmentOffsetPosition
import androidx.compose.material3.internal.WindowAlignmentMarginPosition
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Implementers write the long-based overload; Compose's own call arrives at the IntSize overload,
 * which wraps and packs the arguments and forwards them.
 */
interface PositionProvider : PopupPositionProvider {
    fun calculatePosition(anchorBounds: AnchorBounds, windowSize: Long, direction: ReadingDirection, popupContentSize: Long): Long

    /**
     * The returned long is read back as an IntOffset's packed value, x in the upper 32 bits and y
     * in the lower.
     */
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset =
        IntOffset(calculatePosition(AnchorBounds(anchorBounds), windowSize.packedValue, ReadingDirection(layoutDirection), popupContentSize.packedValue))
}

class AnchorBounds(@JvmField val real: IntRect) {
    /**
     * IntRect's centre, packed as an IntOffset; a rect from (0,0) to (100,40) gives (50,20).
     */
    fun center(): Long = real.center.packedValue
}

/**
 * Open so DensitySpec can extend it; it carries only the direction.
 */
open class ReadingDirection(@JvmField val real: LayoutDirection)

interface ScreenDensity : Density {
    /**
     * Converts through this density and rounds to the nearest pixel; 3 dp at density 2.5 is 7.5
     * px, which rounds to 8.
     */
    fun toPx(dp: Float): Int = Dp(dp).roundToPx()
}

fun interface PositionCallback {
    fun onCalculated(anchorBounds: AnchorBounds, menuBounds: AnchorBounds)
}

interface XPositioner {
    /**
     * Returns the menu's x in window pixels for a menu of the given width.
     */
    fun calculate(anchorBounds: AnchorBounds, windowSize: Long, width: Int, direction: ReadingDirection): Int
}

interface YPositioner {
    /**
     * No direction here: vertical placement does not depend on reading direction.
     */
    fun calculate(anchorBounds: AnchorBounds, windowSize: Long, height: Int): Int
}

class AnchorAlignedX(menuAlignment: Alignment.Horizontal, anchorAlignment: Alignment.Horizontal, offset: Int) : XPositioner {
    /**
     * Built once per positioner; each calculate unpacks windowSize into an IntSize and passes the
     * anchor's IntRect through.
     */
    private val real = AnchorAlignmentOffsetPosition.Horizontal(menuAlignment, anchorAlignment, offset)

    override fun calculate(anchorBounds: AnchorBounds, windowSize: Long, width: Int, direction: ReadingDirection) =
        real.position(anchorBounds.real, IntSize(windowSize), width, direction.real)
}

class WindowMarginX(alignment: Alignment.Horizontal) : XPositioner {
    /**
     * The margin is fixed at 0, so the menu may sit flush against the window's edge.
     */
    private val real = WindowAlignmentMarginPosition.Horizontal(alignment, 0)

    override fun calculate(anchorBounds: AnchorBounds, windowSize: Long, width: Int, direction: ReadingDirection) =
        real.position(anchorBounds.real, IntSize(windowSize), width, direction.real)
}

class AnchorAlignedY(menuAlignment: Alignment.Vertical, anchorAlignment: Alignment.Vertical, offset: Int) : YPositioner {
    private val real = AnchorAlignmentOffsetPosition.Vertical(menuAlignment, anchorAlignment, offset)

    override fun calculate(anchorBounds: AnchorBounds, windowSize: Long, height: Int) = real.position(anchorBounds.real, IntSize(windowSize), height)
}

class WindowMarginY(alignment: Alignment.Vertical, margin: Int) : YPositioner {
    /**
     * Unlike the horizontal one, the margin comes from the caller, in pixels.
     */
    private val real = WindowAlignmentMarginPosition.Vertical(alignment, margin)

    override fun calculate(anchorBounds: AnchorBounds, windowSize: Long, height: Int) = real.position(anchorBounds.real, IntSize(windowSize), height)
}

object OffsetFormatter {
    /**
     * The long is read as a DpOffset's packed value, with floats in both halves, so one packed
     * from an IntOffset would print as unrelated dp values.
     */
    @JvmStatic
    fun format(offset: Long): String = DpOffset(offset).toString()
}

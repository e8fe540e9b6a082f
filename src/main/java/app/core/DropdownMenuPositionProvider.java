/*
 * Chooses where a dropdown popup is placed next to its anchor, given packed anchor, window and
 * content sizes. The constructor turns the density and the packed content offset into pixel
 * offsets and builds fixed horizontal and vertical candidate placements. calculatePosition tries
 * the horizontal candidates in order, then the vertical ones, and takes the first that fits on
 * each axis. It packs x and y into one long, reports the resulting bounds to the callback and
 * returns the packed value.
 */
package app.core;

import app.core.ui.ReportScheduler;
import java.util.List;

public final class DropdownMenuPositionProvider implements PositionProvider {
    public final long contentOffset;
    public final ScreenDensity density;
    /**
     * Pixel margin kept from the top and bottom window edges, derived from 48 density units.
     */
    public final int verticalMargin;
    public final PositionCallback onPositionCalculated;
    public final AnchorAlignedX startToAnchorStart;
    public final AnchorAlignedX endToAnchorEnd;
    public final WindowMarginX leftToWindowLeft;
    public final WindowMarginX rightToWindowRight;
    public final AnchorAlignedY topToAnchorBottom;
    public final AnchorAlignedY bottomToAnchorTop;
    public final AnchorAlignedY centerToAnchorTop;
    public final WindowMarginY topToWindowTop;
    public final WindowMarginY bottomToWindowBottom;

    public DropdownMenuPositionProvider(long contentOffset, ScreenDensity density, PositionCallback positionCallback) {
        int verticalMargin = density.toPx(48.0F);
        this.contentOffset = contentOffset;
        this.density = density;
        this.verticalMargin = verticalMargin;
        this.onPositionCalculated = positionCallback;
        // contentOffset packs two float bit patterns: the high 32 bits feed the AnchorAlignedX offsets
        // and the low 32 bits feed the AnchorAlignedY offsets.
        int px = density.toPx(Float.intBitsToFloat((int) (contentOffset >> 32)));
        HorizontalBias top = ReportScheduler.Top;
        // Both anchor-aligned horizontal candidates share the pixel offset from the high half of
        // contentOffset and differ only in the bias, which is passed twice.
        this.startToAnchorStart = new AnchorAlignedX(top, top, px);
        HorizontalBias bottom = ReportScheduler.Bottom;
        this.endToAnchorEnd = new AnchorAlignedX(bottom, bottom, px);
        // Window-edge fallbacks; calculatePosition uses only one of them, picked by which half of
        // the window holds the anchor center.
        this.leftToWindowLeft = new WindowMarginX(ListUtils.leading);
        this.rightToWindowRight = new WindowMarginX(ListUtils.trailing);
        int px2 = density.toPx(Float.intBitsToFloat((int) (contentOffset & 4294967295L)));
        VerticalBias start = Placement.alignTop;
        VerticalBias end = ReportScheduler.End;
        // The first two vertical candidates pass alignTop and End in opposite orders. All three
        // anchor-aligned ones share the offset from the low half of contentOffset.
        this.topToAnchorBottom = new AnchorAlignedY(start, end, px2);
        this.bottomToAnchorTop = new AnchorAlignedY(end, start, px2);
        this.centerToAnchorTop = new AnchorAlignedY(ReportScheduler.CenterHorizontally, start, px2);
        this.topToWindowTop = new WindowMarginY(start, this.verticalMargin);
        this.bottomToWindowBottom = new WindowMarginY(end, this.verticalMargin);
    }

    @Override
    public final long calculatePosition(AnchorBounds anchorBounds, long windowSize, ReadingDirection direction, long popupContentSize) {
        // center(), windowSize and popupContentSize all carry x or width in the high 32 bits and y
        // or height in the low 32 bits.
        int anchorCenterX = (int) (anchorBounds.center() >> 32);
        int windowWidth = (int) (windowSize >> 32);
        // For example, an anchor value of 100 against 300 gives 100 < 150, so leftToWindowLeft is the
        // third candidate.
        WindowMarginX windowMarginX = anchorCenterX < windowWidth / 2 ? this.leftToWindowLeft : this.rightToWindowRight;
        List list = ListUtils.of(new XPositioner[]{this.startToAnchorStart, this.endToAnchorEnd, windowMarginX});
        int size = list.size();
        int index = 0;
        int calculate;
        // Take the first horizontal candidate that fits in the window, else the last one
        while (true) {
            if (index >= size) {
                calculate = 0;
                break;
            }
            XPositioner xPositioner = (XPositioner) list.get(index);
            int width = (int) (popupContentSize >> 32);
            calculate = xPositioner.calculate(anchorBounds, windowSize, width, direction);
            // The last candidate is taken without a check. Otherwise the popup must start at x >=
            // 0 and end within the width. For example, width 200 at x 250 in a 400 window ends at
            // 450, so the next candidate is tried.
            if (index == list.size() - 1 || calculate >= 0 && width + calculate <= windowWidth) {
                break;
            }
            index++;
        }
        int anchorCenterY = (int) (anchorBounds.center() & 4294967295L);
        int windowHeight = (int) (windowSize & 4294967295L);
        WindowMarginY windowMarginY = anchorCenterY < windowHeight / 2 ? this.topToWindowTop : this.bottomToWindowBottom;
        // There are four vertical candidates in fixed order, and the last is the window-edge
        // fallback picked by the anchor's half.
        List list2 = ListUtils.of(new YPositioner[]{this.topToAnchorBottom, this.bottomToAnchorTop, this.centerToAnchorTop, windowMarginY});
        int size2 = list2.size();
        int verticalIndex = 0;
        int calculate2;
        // Take the first vertical candidate that keeps the margin on both sides, else the last one
        while (true) {
            if (verticalIndex >= size2) {
                calculate2 = 0;
                break;
            }
            YPositioner yPositioner = (YPositioner) list2.get(verticalIndex);
            int height = (int) (popupContentSize & 4294967295L);
            calculate2 = yPositioner.calculate(anchorBounds, windowSize, height);
            if (verticalIndex == list2.size() - 1) {
                break;
            }
            int margin = this.verticalMargin;
            // The popup must keep verticalMargin from both edges. With margin 96 and height 1000,
            // a 300-high popup at y 700 ends at 1000 > 904 and is rejected, while y 100 passes.
            if (calculate2 >= margin && height + calculate2 <= windowHeight - margin) {
                break;
            }
            verticalIndex++;
        }
        // y is masked to 32 bits before the OR; without the mask a negative y would sign-extend
        // and set every bit of the x half.
        long pack = (long) calculate << 32 | calculate2 & 4294967295L;
        // The callback sees the final bounds, built from the packed position and the content size,
        // before the position is returned.
        this.onPositionCalculated.onCalculated(anchorBounds, RuntimeUtils.boundsOf(pack, popupContentSize));
        return pack;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DropdownMenuPositionProvider) {
            DropdownMenuPositionProvider dropdownMenuPositionProvider = (DropdownMenuPositionProvider) obj;
            // The candidate positioners are not compared because they derive from contentOffset
            // and density. The callback is compared by identity.
            if (this.contentOffset == dropdownMenuPositionProvider.contentOffset && Comparisons.areEqual(this.density, dropdownMenuPositionProvider.density) && this.verticalMargin == dropdownMenuPositionProvider.verticalMargin) {
                return this.onPositionCalculated == dropdownMenuPositionProvider.onPositionCalculated;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four values that equals compares, so equal providers hash alike.
        return this.onPositionCalculated.hashCode() + Messages.combine(this.verticalMargin, (this.density.hashCode() + (Long.hashCode(this.contentOffset) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "DropdownMenuPositionProvider(contentOffset=" + OffsetFormatter.format(this.contentOffset) + ", density=" + this.density + ", verticalMargin=" + this.verticalMargin + ", onPositionCalculated=" + this.onPositionCalculated + ")";
    }
}

package app.core;

import app.core.ui.ReportScheduler;
import java.util.List;

/**
 * Places a dropdown next to its anchor. It tries candidate positions in a fixed order, takes the
 * first that fits, and reports the result to the callback.
 */
public final class DropdownMenuPositionProvider implements PositionProvider {
    public final long contentOffset;
    public final ScreenDensity density;
    public final int verticalMargin;
    public final PositionCallback onPositionCalculated;
    public final AnchorX xAnchorLeft;
    public final AnchorX xAnchorRight;
    public final AnchorY yAboveAnchor;
    public final AnchorY yBelowAnchor;
    public final SpaceX xSpaceLeft;
    public final SpaceX xSpaceRight;
    public final SpaceX xSpaceCenter;
    public final SpaceY yAbove;
    public final SpaceY yBelow;

    public DropdownMenuPositionProvider(long j10, ScreenDensity density, PositionCallback positionCallback) {
        // Margin of 48 density units, converted to pixels once.
        int i10 = density.toPx(48.0F);
        this.contentOffset = j10;
        this.density = density;
        this.verticalMargin = i10;
        this.onPositionCalculated = positionCallback;
        // contentOffset packs two float bit patterns: the high 32 bits feed the AnchorX offsets
        // and the low 32 bits feed the SpaceX offsets.
        int px = density.toPx(Float.intBitsToFloat((int) (j10 >> 32)));
        HorizontalBias top = ReportScheduler.Top;
        this.xAnchorLeft = new AnchorX(top, top, px);
        HorizontalBias bottom = ReportScheduler.Bottom;
        this.xAnchorRight = new AnchorX(bottom, bottom, px);
        this.yAboveAnchor = new AnchorY(ListUtils.leading);
        this.yBelowAnchor = new AnchorY(ListUtils.trailing);
        int px2 = density.toPx(Float.intBitsToFloat((int) (j10 & 4294967295L)));
        VerticalBias start = Placement.alignTop;
        VerticalBias end = ReportScheduler.End;
        this.xSpaceLeft = new SpaceX(start, end, px2);
        this.xSpaceRight = new SpaceX(end, start, px2);
        this.xSpaceCenter = new SpaceX(ReportScheduler.CenterHorizontally, start, px2);
        this.yAbove = new SpaceY(start, this.verticalMargin);
        this.yBelow = new SpaceY(end, this.verticalMargin);
    }

    @Override
    public final long calculatePosition(AnchorBounds anchorBounds, long j10, ReadingDirection direction, long j11) {
        // Sizes are packed with the first value in the high 32 bits and the second in the low 32
        // bits.
        int i10 = (int) (anchorBounds.size() >> 32);
        int i11 = (int) (j10 >> 32);
        // For example, an anchor value of 100 against 300 gives 100 < 150, so yAboveAnchor is the
        // third candidate.
        AnchorY anchorY = i10 < i11 / 2 ? this.yAboveAnchor : this.yBelowAnchor;
        List list = ListUtils.of(new XPositioner[]{this.xAnchorLeft, this.xAnchorRight, anchorY});
        int size = list.size();
        int i12 = 0;
        int calculate;
        // Take the first horizontal candidate that fits in the window, else the last one
        while (true) {
            if (i12 >= size) {
                calculate = 0;
                break;
            }
            XPositioner xPositioner = (XPositioner) list.get(i12);
            int width = (int) (j11 >> 32);
            calculate = xPositioner.calculate(anchorBounds, j10, width, direction);
            // A candidate fits when it is non-negative and its end stays within the packed limit.
            // With a limit of 300 and a width of 120, a start of 200 ends at 320 and is rejected.
            // The last candidate is taken even if it does not fit.
            if (i12 == list.size() - 1 || calculate >= 0 && width + calculate <= i11) {
                break;
            }
            i12++;
        }
        int i13 = (int) (anchorBounds.size() & 4294967295L);
        int i14 = (int) (j10 & 4294967295L);
        SpaceY spaceY = i13 < i14 / 2 ? this.yAbove : this.yBelow;
        List list2 = ListUtils.of(new YPositioner[]{this.xSpaceLeft, this.xSpaceRight, this.xSpaceCenter, spaceY});
        int size2 = list2.size();
        int i15 = 0;
        int calculate2;
        // Take the first vertical candidate that keeps the margin on both sides, else the last one
        while (true) {
            if (i15 >= size2) {
                calculate2 = 0;
                break;
            }
            YPositioner yPositioner = (YPositioner) list2.get(i15);
            int height = (int) (j11 & 4294967295L);
            calculate2 = yPositioner.calculate(anchorBounds, j10, height);
            if (i15 == list2.size() - 1) {
                break;
            }
            int margin = this.verticalMargin;
            // With a margin of 48, a height of 300 and a limit of 800, starts from 48 to 452 are
            // accepted.
            if (calculate2 >= margin && height + calculate2 <= i14 - margin) {
                break;
            }
            i15++;
        }
        // The low half is masked so a negative second value cannot sign-extend over the first one
        // in the high bits.
        long pack = (long) calculate << 32 | calculate2 & 4294967295L;
        this.onPositionCalculated.onCalculated(anchorBounds, RuntimeUtils.boundsOf(pack, j11));
        return pack;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DropdownMenuPositionProvider) {
            DropdownMenuPositionProvider dropdownMenuPositionProvider = (DropdownMenuPositionProvider) obj;
            // Compares only the constructor inputs; the candidate objects are all derived from
            // them. The callback is compared by identity.
            if (this.contentOffset == dropdownMenuPositionProvider.contentOffset && Comparisons.areEqual(this.density, dropdownMenuPositionProvider.density) && this.verticalMargin == dropdownMenuPositionProvider.verticalMargin) {
                return this.onPositionCalculated == dropdownMenuPositionProvider.onPositionCalculated;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.onPositionCalculated.hashCode() + Messages.combine(this.verticalMargin, (this.density.hashCode() + (Long.hashCode(this.contentOffset) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "DropdownMenuPositionProvider(contentOffset=" + OffsetFormatter.format(this.contentOffset) + ", density=" + this.density + ", verticalMargin=" + this.verticalMargin + ", onPositionCalculated=" + this.onPositionCalculated + ")";
    }
}

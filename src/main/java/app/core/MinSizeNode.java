/*
 * Applies optional minimum width and height to one child. NaN turns a minimum off, and any other
 * value is a size turned into pixels by the density. Intrinsic queries return the child's
 * intrinsic size raised to that minimum. measure() raises the incoming minimum constraint only
 * when it is zero, clamped to the incoming maximum, and lays out at the child's measured size.
 */
package app.core;

public final class MinSizeNode extends NodeBase implements MinSizeModifier {

    /**
     * NaN means no minimum in that direction, for both intrinsics and measure.
     */
    public float minWidth;
    public float minHeight;

    @Override
    public final int maxIntrinsicWidth(PixelScale density, ChildMeasurable intrinsicMeasurable, int height) {
        int maxIntrinsicWidth = intrinsicMeasurable.maxIntrinsicWidth(height);
        // Example: the child reports 40 px and minWidth gives 48 px, so 48 is returned; a NaN
        // minimum uses 0 and keeps the child's value.
        int minPx = !Float.isNaN(this.minWidth) ? density.toPx(this.minWidth) : 0;
        if (maxIntrinsicWidth < minPx) {
            return minPx;
        }
        return maxIntrinsicWidth;
    }

    @Override
    public final int maxIntrinsicHeight(PixelScale density, ChildMeasurable intrinsicMeasurable, int width) {
        int maxIntrinsicHeight = intrinsicMeasurable.maxIntrinsicHeight(width);
        int minPx = !Float.isNaN(this.minHeight) ? density.toPx(this.minHeight) : 0;
        if (maxIntrinsicHeight < minPx) {
            return minPx;
        }
        return maxIntrinsicHeight;
    }

    @Override
    public final LayoutResult measure(MeasureContext measureScope, ChildMeasurable intrinsicMeasurable, long constraints) {
        int childMinWidth;
        // A non-zero incoming minimum is kept unchanged, so this node only fills in a minimum the
        // parent left at zero.
        if ((Float.isNaN(this.minWidth)) || ConstraintUtils.minWidthOf(constraints) != 0) {
            childMinWidth = ConstraintUtils.minWidthOf(constraints);
        } else {
            int px = measureScope.toPx(this.minWidth);
            int maxWidthOf = ConstraintUtils.maxWidthOf(constraints);
            // Clamped into 0..max so the child constraints stay valid; example: 300 px against max
            // 200 gives 200.
            if (px < 0) {
                px = 0;
            }
            childMinWidth = px > maxWidthOf ? maxWidthOf : px;
        }
        int maxWidthOf2 = ConstraintUtils.maxWidthOf(constraints);
        int childMinHeight;
        if ((Float.isNaN(this.minHeight)) || ConstraintUtils.minHeightOf(constraints) != 0) {
            childMinHeight = ConstraintUtils.minHeightOf(constraints);
        } else {
            int px2 = measureScope.toPx(this.minHeight);
            int maxHeightOf = ConstraintUtils.maxHeightOf(constraints);
            childMinHeight = px2 < 0 ? 0 : px2 > maxHeightOf ? maxHeightOf : px2;
        }
        // Only the minimums change; both maximums pass through, so the child can still grow to the
        // parent's limit.
        MeasuredResult measureResult = intrinsicMeasurable.measure(ConstraintsFactory.of(childMinWidth, maxWidthOf2, childMinHeight, ConstraintUtils.maxHeightOf(constraints)));
        return measureScope.layout(measureResult.width, measureResult.height, PlacementAlignment.EMPTY, new PlacementBlock(measureResult, (byte) 14));
    }

    @Override
    public final int minIntrinsicHeight(PixelScale density, ChildMeasurable intrinsicMeasurable, int width) {
        int minIntrinsicHeight = intrinsicMeasurable.minIntrinsicHeight(width);
        int minPx = !Float.isNaN(this.minHeight) ? density.toPx(this.minHeight) : 0;
        if (minIntrinsicHeight < minPx) {
            return minPx;
        }
        return minIntrinsicHeight;
    }

    @Override
    public final int minIntrinsicWidth(PixelScale density, ChildMeasurable intrinsicMeasurable, int height) {
        int minIntrinsicWidth = intrinsicMeasurable.minIntrinsicWidth(height);
        int minPx = !Float.isNaN(this.minWidth) ? density.toPx(this.minWidth) : 0;
        if (minIntrinsicWidth < minPx) {
            return minPx;
        }
        return minIntrinsicWidth;
    }
}

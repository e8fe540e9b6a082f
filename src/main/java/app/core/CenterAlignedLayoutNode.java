/*
 * Measures a single child and may enlarge its box. When the node is attached and the MINIMUM_SIZE
 * local holds a positive value, the box grows to at least that size in pixels and the child is
 * placed centred inside it. Left and top alignment lines then record the child's offset in a map
 * that is reused across measures.
 */
package app.core;

import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.VerticalAlignmentLine;
import androidx.compose.ui.unit.Dp;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CenterAlignedLayoutNode extends UiNode implements LocalsReader, LayoutNodeModifier {
    /**
     * Created on the first enforced measure with room for two lines; later enforced measures reuse
     * it and overwrite both values.
     */
    public LinkedHashMap alignmentLines;

    @Override
    public final MeasureOutcome measure(MeasureContext context, MeasurableChild child, long constraints) {
        float minSize = ((Dp) UiUtils.localValue(this, InteractiveSize.MINIMUM_SIZE)).getValue();
        // A negative minimum is clamped to zero, which then turns enforcement off.
        if (minSize < 0.0f) {
            minSize = 0.0f;
        }
        int topOffset = 0;
        PlacedChild placed = child.measure(constraints);
        // A NaN or zero minimum enforces nothing, so width and height stay as the child measured
        // them.
        boolean enforce = this.isAttached() && !Float.isNaN(minSize) && DpValue.compare(minSize, 0.0f) > 0;
        int minSizePx = !Float.isNaN(minSize) ? context.toPx(minSize) : 0;
        int width = placed.width;
        if (enforce) {
            width = Math.max(width, minSizePx);
        }
        int height = placed.height;
        if (enforce) {
            height = Math.max(height, minSizePx);
        }
        if (enforce) {
            LinkedHashMap lines = this.alignmentLines;
            VerticalAlignmentLine leftLine = InteractiveSize.LEFT_LINE;
            if (lines == null) {
                lines = new LinkedHashMap(2);
                this.alignmentLines = lines;
            }
            // The child is centred inside the enlarged box, so each line sits at half the extra space.
            int leftOffset = Math.round((minSizePx - placed.width) / 2.0f);
            // Example: a 48 px minimum and a child 30 px wide give round(18 / 2) = 9; a child
            // wider than 48 px would give a negative offset, which is clamped here to 0.
            if (leftOffset < 0) {
                leftOffset = 0;
            }
            lines.put(leftLine, Integer.valueOf(leftOffset));
            HorizontalAlignmentLine topLine = InteractiveSize.TOP_LINE;
            // Same rule for the top line: a negative result leaves topOffset at 0.
            int roundedTop = Math.round((minSizePx - placed.height) / 2.0f);
            if (roundedTop >= 0) {
                topOffset = roundedTop;
            }
            lines.put(topLine, Integer.valueOf(topOffset));
        }
        Map lines = enforce ? this.alignmentLines : null;
        // Without enforcement, or with no lines recorded, an empty map is passed to layout.
        if (lines == null) {
            lines = EmptyMapRef.INSTANCE;
        }
        return context.layout(width, height, lines, new CenteredPlacement(width, placed, height));
    }
}

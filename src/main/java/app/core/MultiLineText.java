// Compose's Paragraph (ParagraphKt's factory) laid out from a TextMeasure as QueryFactory builds it: maxLines, the overflow (2 is Ellipsis) and the constraints' width; measure is its intrinsics, height its height.
package app.core;

import androidx.compose.ui.text.ParagraphKt;

public final class MultiLineText {
    public final TextMeasure measure;
    public final float height;

    public MultiLineText(TextMeasure measure, int maxLines, int overflow, long constraints) {
        this.measure = measure;
        int maxWidth = ConstraintUtils.maxWidthOf(constraints);
        // Builds a Paragraph only to read its height. An unbounded width (Integer.MAX_VALUE)
        // becomes an infinite float, while a bounded one such as 320 stays 320f.
        height = ParagraphKt.Paragraph(measure.real, maxLines, overflow == 2, maxWidth == Integer.MAX_VALUE ? Float.POSITIVE_INFINITY : maxWidth).getHeight();
    }
}

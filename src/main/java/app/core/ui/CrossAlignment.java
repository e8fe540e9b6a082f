// foundation's CrossAxisAlignment as the Row placement copy (RowLayoutApplier) measures with it: measure(layout size, child size, scope) is align(the free space, Ltr). The copy hands it no child: an alignment-line alignment (alignBy) has none to read.
package app.core.ui;

import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.ui.unit.LayoutDirection;
import app.core.MeasureContext;

public final class CrossAlignment {
    private final CrossAxisAlignment real;

    public CrossAlignment(CrossAxisAlignment real) {
        this.real = real;
    }

    public int measure(int layoutSize, int size, MeasureContext scope) {
        return real.align$foundation_layout_release(layoutSize - size, LayoutDirection.Ltr, null, 0);
    }
}

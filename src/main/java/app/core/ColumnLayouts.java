/*
 * Wraps the MeasurePolicy that Compose's columnMeasurePolicy returns in a LayoutPolicy:
 * arrangement spaces children along the vertical axis, alignment places them across it, and
 * composer and changed are passed straight through.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Compose's columnMeasurePolicy (the inlined Column); Columns, Layouts and ColumnLayouts are other names for it. */
public class ColumnLayouts {
    public static LayoutPolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new LayoutPolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }
}

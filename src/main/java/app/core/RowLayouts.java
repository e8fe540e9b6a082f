/*
 * Wraps the MeasurePolicy from Compose's rowMeasurePolicy in a new LayoutPolicy on every call, and
 * rowPolicy is the same call under a second name. rowMeasurePolicy is composable and remembers its
 * policy, so both must be called during composition with the current composer and changed bits.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Compose's rowMeasurePolicy (the inlined Row); RowLayouts and RowLayouts are other names for it. */
public class RowLayouts {
    public static LayoutPolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new LayoutPolicy(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }

    public static LayoutPolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }
}

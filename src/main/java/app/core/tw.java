// Compose's columnMeasurePolicy (ColumnLayouts) under its short name.
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class tw extends Columns {
    /**
     * a only forwards to the measurePolicy it inherits from Columns, so the arrangement,
     * alignment, composer and changed mask reach that method unchanged.
     */
    public static ColumnLayoutPolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }
}

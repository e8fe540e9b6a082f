// Compose's Box measure policy (maybeCachedBoxMeasurePolicy) under its short name: another name for BoxContainers.
package app.core;

import androidx.compose.ui.Alignment;

public final class dm extends BoxContainers {
    public static LayoutPolicy c(Alignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }
}

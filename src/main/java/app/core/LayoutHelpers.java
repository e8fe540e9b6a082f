package app.core;

import androidx.compose.ui.Alignment;

/** Another name for BoxContainers (Compose's Box). */
public class LayoutHelpers extends BoxContainers {
    public static LayoutPolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }
}

package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Another name for BoxContainers (Compose's Box). */
public class Fetchers extends BoxContainers {
    public static LayoutPolicy fetch(Alignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    public static LayoutPolicy createLayer(Alignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    public static LayoutPolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    public static void EmptyBox(Modifier modifier, Composer composer, int changed) {
        box(modifier, composer, changed);
    }
}

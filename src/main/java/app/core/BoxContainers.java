/*
 * Gives callers two ways into Compose's Box. measurePolicy turns an alignment and a min-constraint
 * flag into a box measure policy wrapped in LayoutPolicy. box emits an empty Box into the caller's
 * composer.
 */
package app.core;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Compose's Box: the box measure policy of the inlined Box (maybeCachedBoxMeasurePolicy) and the
 * empty Box(modifier).
 */
public class BoxContainers {
    /**
     * When propagateMinConstraints is true, the parent's minimum constraints also apply to the
     * child. When it is false, the child may measure smaller than that minimum.
     */
    public static LayoutPolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }

    public static void box(Modifier modifier, Composer composer, int changed) {
        // The modifier goes through UiModifier.real before Box sees it, and changed is passed on
        // as Box's own change flags.
        BoxKt.Box(UiModifier.real(modifier), composer, changed);
    }
}

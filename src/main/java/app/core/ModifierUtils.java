/*
 * Static forwards for materializing a modifier with a composer and for equal padding on all sides,
 * each returning the files' ComposeModifier.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Compose's materializeModifier and padding(all) under this name. */
public final class ModifierUtils {
    private ModifierUtils() {
    }

    public static ComposeModifier materialize(Composer composer, Modifier modifier) {
        return AppComposables.materialize(composer, modifier);
    }

    public static ComposeModifier padded(Modifier modifier, float all) {
        return Geometry.padding(modifier, all);
    }
}

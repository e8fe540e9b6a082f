/*
 * A static forward to AppComposables.materialize, which resolves a modifier's composed parts with
 * the given composer.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Compose's materializeModifier under this name. */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static ComposeModifier materialize(Composer composer, Modifier modifier) {
        return AppComposables.materialize(composer, modifier);
    }
}

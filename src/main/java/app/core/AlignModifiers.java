/*
 * Applies Compose's box-scope align to the empty Modifier and wraps the result as the files'
 * modifier type, making a fresh wrapper on each call.
 */
package app.core;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Compose's BoxScope.align(alignment) on the empty modifier, under the name the files give it. */
public final class AlignModifiers {
    private AlignModifiers() {
    }

    public static ComposeModifier align(Alignment alignment) {
        return UiModifier.wrap(BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment));
    }
}

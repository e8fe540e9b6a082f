/*
 * Forwards to Compose's Spacer with the modifier passed through UiModifier.real and 0 as the
 * changed flags. The capitalised name only calls the lower-case one, so both behave the same.
 */
package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Compose's Spacer(modifier), called with the composer first; Widgets is another name for it. */
public class Spacers {
    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(UiModifier.real(modifier), composer, 0);
    }

    public static void Spacer(Composer composer, Modifier modifier) {
        spacer(composer, modifier);
    }
}

/*
 * Forwards text to the inherited Buttons.header with the same text, modifier, composer and change
 * mask, so a caption renders just as a header does.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Another name for Buttons (the app's composables): text is the caption. */
public final class Labels extends Buttons {
    public static void text(String text, Modifier modifier, Composer composer, int changed) {
        header(text, modifier, composer, changed);
    }
}

/*
 * Renames three Buttons members: primaryButton forwards to primary, textButton to secondary and
 * textFieldColors to fieldColors, passing every argument unchanged.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** Another name for Buttons (the app's composables): primaryButton, textButton and the text fields' colours. */
public final class Controls extends Buttons {
    public static void primaryButton(String text, Function0 onClick, Modifier modifier, boolean enabled, Composer composer, int changed, int defaults) {
        primary(text, onClick, modifier, enabled, composer, changed, defaults);
    }

    /**
     * The boolean in this position is danger, where primaryButton passes enabled, so the same slot
     * means different things in the two calls.
     */
    public static void textButton(String text, Function0 onClick, Modifier modifier, boolean danger, Composer composer, int changed, int defaults) {
        secondary(text, onClick, modifier, danger, composer, changed, defaults);
    }

    public static Object textFieldColors(Composer composer) {
        return fieldColors(composer);
    }
}

package app.core.ui;

import app.core.Buttons;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** Another name for Buttons (the app's composables): button and textButton, which the lowered UI calls under the name Tokens (the app's token accounting, app.core.Tokens, has the same name: each UI file imports this one). */
public final class Tokens extends Buttons {
    public static void button(String text, Function0 onClick, Modifier modifier, boolean enabled, Composer composer, int changed, int defaults) {
        primary(text, onClick, modifier, enabled, composer, changed, defaults);
    }

    public static void textButton(String text, Function0 onClick, Modifier modifier, boolean danger, Composer composer, int changed, int defaults) {
        secondary(text, onClick, modifier, danger, composer, changed, defaults);
    }
}

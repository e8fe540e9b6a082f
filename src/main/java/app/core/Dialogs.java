/*
 * Collects composable entry points under one name: one show overload forwards to the icon
 * composable, the other to the alert dialog composable, each passing every argument through
 * unchanged, including the composer and the changed and defaults masks. Because the class extends
 * IconComposables, the static members inherited from it are also reachable here.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;

/** Another name for IconComposables (Material3 Icon) and, with the dialog arguments, for ScreenLayout (Material3 AlertDialog). */
public class Dialogs extends IconComposables {
    /**
     * Nothing is adjusted on the way, so changed and defaults must already describe icon's own
     * parameter positions.
     */
    public static void show(VectorIcon icon, String description, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        icon(icon, description, modifier, tint, composer, changed, defaults);
    }

    public static void show(Function0 onDismissRequest, Object confirmButton, Modifier modifier, Object dismissButton, Object title,
            Object text, Shape shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor,
            DialogProperties properties, Composer composer, int changed, int defaults) {
        ScreenLayout.render(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
                iconContentColor, titleContentColor, textContentColor, properties, composer, changed, defaults);
    }

    /** The dialog ComponentRestart 5 restarts: its body is not in the first commit and nothing in the tree builds that kind, so it draws nothing. */
    public static void dialog(ElementModifier modifier, int value, Callback callback, DialogStyle style, Editor composer, int changed) {
    }
}

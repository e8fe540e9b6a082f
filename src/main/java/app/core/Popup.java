package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Another name for IconComposables (Material3 Icon). */
public class Popup extends IconComposables {
    public static void labeledIcon(VectorIcon icon, String description, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        icon(icon, description, modifier, tint, composer, changed, defaults);
    }
}

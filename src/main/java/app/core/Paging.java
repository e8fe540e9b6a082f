package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** Material3 Checkbox (Checks.checkbox) and Compose's RectangleShape under the name the files give them. */
public final class Paging {
    public static final RoundedShape defaultShape = Checks.rectangleShape;

    private Paging() {
    }

    public static void checkbox(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Object colors,
            Composer composer, int changed, int defaults) {
        Checks.checkbox(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults);
    }
}

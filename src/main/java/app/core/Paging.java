package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** Material3 Checkbox under the name the files give it (Checks.checkbox). */
public final class Paging {
    private Paging() {
    }

    public static void checkbox(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Object colors,
            Composer composer, int changed, int defaults) {
        Checks.checkbox(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults);
    }
}

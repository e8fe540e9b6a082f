package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;

/** A holder of static functions; here Compose's clip modifier and Material3 IconButton under this name. */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static yk1 clip(Modifier modifier, Shape shape) {
        return ComposeCallsKt.clip(modifier, shape);
    }

    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, Composer composer, int changed, int defaults) {
        ComposeHelpers.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }

    /** Kotlin's listOf(vararg). */
    public static java.util.List listOf(Object[] items) {
        return kotlin.collections.ArraysKt.asList(items);
    }
}

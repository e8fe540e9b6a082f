package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/** Compose's background(color, shape) under the name the files give it. */
public final class ComponentHelpers {
    private ComponentHelpers() {
    }

    public static yk1 background(Modifier modifier, long color, Shape shape) {
        return Backgrounds.background(modifier, color, shape);
    }
}

package app.core;

import java.io.Serializable;

/**
 * Stateless marker; equals is inherited, so equality is by identity.
 */
public final class EmptyMarker implements Serializable {
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    // The lowered UI calls Compose's background(color, shape) and Material3
    // CheckboxDefaults.colors under this name.

    public static yk1 background(androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        return Backgrounds.background(modifier, color, shape);
    }

    public static androidx.compose.material3.CheckboxColors checkboxColors(long checkedColor, long uncheckedColor, long checkmarkColor,
            androidx.compose.runtime.Composer composer, int defaults) {
        return Backgrounds.checkboxColors(checkedColor, uncheckedColor, checkmarkColor, composer, defaults);
    }
}

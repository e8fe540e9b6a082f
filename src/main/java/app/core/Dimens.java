/*
 * Keeps the two insets as raw floats in dp, and withBackground hands the modifier, packed colour
 * and shape to Backgrounds.background and returns what it builds.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/**
 * Material3 ButtonDefaults' horizontal paddings of a button with an icon (start 16, end 24 dp),
 * and the background(color, shape) modifier, under the name the files give them.
 */
public final class Dimens {
    public static final float startInset = 16.0f;
    public static final float endInset = 24.0f;

    private Dimens() {
    }

    public static ComposeModifier withBackground(Modifier modifier, long color, Shape shape) {
        return Backgrounds.background(modifier, color, shape);
    }
}

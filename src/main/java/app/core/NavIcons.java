/*
 * Supplies one icon through a static call; the private constructor keeps the class a holder that
 * is never instantiated.
 */
package app.core;

import androidx.compose.material.icons.Icons;

/** A holder of icon functions; here the material icon Icons.AutoMirrored.Filled.KeyboardArrowLeft under this name. */
public final class NavIcons {
    private NavIcons() {
    }

    public static ImageVector backIcon() {
        // AutoMirrored: the arrow flips in right-to-left layouts. Each call makes a new wrapper
        // around the material vector.
        return new ImageVector(androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE));
    }
}

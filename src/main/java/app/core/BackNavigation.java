/*
 * Gives the material back-arrow icon, which mirrors itself in right-to-left layouts, wrapped in
 * the app's ImageVector type.
 */
package app.core;

import androidx.compose.material.icons.Icons;

/** A holder of icon functions; here the material icon Icons.AutoMirrored.Filled.ArrowBack under this name. */
public final class BackNavigation {
    private BackNavigation() {
    }

    public static ImageVector backArrow() {
        return new ImageVector(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE));
    }
}

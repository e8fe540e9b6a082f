/*
 * Supplies back-arrow icons through static calls, all built from the same material vector, so
 * every back action looks alike.
 */
package app.core;

import androidx.compose.material.icons.Icons;

/** A holder of icon functions; here the material icon Icons.AutoMirrored.Filled.ArrowBack under this name. */
public final class NavigationIcons {
    private NavigationIcons() {
    }

    public static ImageVector arrowBack() {
        // Each call wraps the vector in a new ImageVector; AutoMirrored turns the arrow around in
        // right-to-left layouts.
        return new ImageVector(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE));
    }

    /** Back to the assistant from consult mode: the same arrow. */
    public static ImageVector referent() {
        // Delegates rather than repeating the icon, so changing arrowBack changes this one too.
        return arrowBack();
    }
}

/*
 * Gives the filled Add material icon inside the app's ImageVector handle, and the class holds only
 * this static.
 */
package app.core;

import androidx.compose.material.icons.Icons;

/** A holder of icon functions; here the material icon Icons.Filled.Add under this name. */
public final class CreateIcons {
    private CreateIcons() {
    }

    public static ImageVector addIcon() {
        return new ImageVector(androidx.compose.material.icons.filled.AddKt.getAdd(Icons.Filled.INSTANCE));
    }
}

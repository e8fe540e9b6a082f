/*
 * Static icon helpers: attachIcon wraps the library's Add vector in the app's ImageVector anew on
 * every call, while the built Close icon lives in one shared static field.
 */
package app.core;

import androidx.compose.material.icons.Icons;

/**
 * A holder of icon functions and a built icon's cache: the attach icon, for which
 * material-icons-core has no AttachFile, is Icons.Filled.Add; alphaDisabledContent keeps the built
 * Close icon.
 */
public final class FileIcons {
    /**
     * Null until something stores the built icon; being static, it is shared by every caller in
     * the process.
     */
    public static ImageVector alphaDisabledContent;

    private FileIcons() {
    }

    public static ImageVector attachIcon() {
        return new ImageVector(androidx.compose.material.icons.filled.AddKt.getAdd(Icons.Filled.INSTANCE));
    }
}

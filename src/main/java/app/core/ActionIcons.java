/*
 * Wraps Material's filled Share icon in the files' ImageVector type, making a new wrapper on each
 * call of share.
 */
package app.core;

import androidx.compose.material.icons.Icons;

/** A holder of icon functions; here the material icon Icons.Filled.Share under this name. */
public final class ActionIcons {
    private ActionIcons() {
    }

    public static ImageVector share() {
        return new ImageVector(androidx.compose.material.icons.filled.ShareKt.getShare(Icons.Filled.INSTANCE));
    }
}

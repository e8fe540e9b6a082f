// The send icon (Icons.AutoMirrored.Filled.Send) under the name ChatMenuAction calls.
package app.core;

import androidx.compose.material.icons.Icons;

public final class Sharing {
    /**
     * A new ImageVector wrapper is made around the Material send vector on every call.
     */
    public static ImageVector target() {
        return new ImageVector(androidx.compose.material.icons.automirrored.filled.SendKt.getSend(Icons.AutoMirrored.Filled.INSTANCE));
    }
}

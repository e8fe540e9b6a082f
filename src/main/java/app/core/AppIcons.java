package app.core;

import androidx.compose.material.icons.Icons;

/** A holder of icon functions; here the material icon Icons.AutoMirrored.Filled.KeyboardArrowRight under this name. */
public final class AppIcons {
    private AppIcons() {
    }

    public static ImageVector forwardIcon() {
        return new ImageVector(androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE));
    }
}

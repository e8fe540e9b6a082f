/*
 * Builds the app's Material icons on demand, wrapping each library vector in the app's own
 * ImageVector type. Every call to the three functions makes a new wrapper around the library icon.
 * The two static fields are caches that other code fills and reads, since nothing here assigns
 * them. The private constructor keeps the class from being instantiated.
 */
package app.core;

import androidx.compose.material.icons.Icons;

/**
 * A holder of icon functions and built icons' caches: the forward arrow
 * (Icons.AutoMirrored.Filled.KeyboardArrowRight), the new-chat icon (Icons.Filled.Create) and, as
 * material-icons-core has no Mic, the voice icon Icons.Filled.Call; meetingIcon and insightsIcon
 * keep the built Groups and Insights icons.
 */
public final class AppIcons {
    public static ImageVector meetingIcon;
    public static ImageVector insightsIcon;

    private AppIcons() {
    }

    public static ImageVector forwardIcon() {
        return new ImageVector(androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE));
    }

    public static ImageVector newChatIcon() {
        return new ImageVector(androidx.compose.material.icons.filled.CreateKt.getCreate(Icons.Filled.INSTANCE));
    }

    public static ImageVector voiceIcon() {
        return new ImageVector(androidx.compose.material.icons.filled.CallKt.getCall(Icons.Filled.INSTANCE));
    }
}

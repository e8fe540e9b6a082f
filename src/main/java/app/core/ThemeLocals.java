// material3's LocalColorScheme as the tab chips read it (a SchemeColors), and a theme colour by its role.
package app.core;

import androidx.compose.material3.ColorSchemeKt;

public class ThemeLocals {
    /**
     * Each read of the local wraps the current ColorScheme in a new SchemeColors.
     */
    public static final LocalKey colors = new LocalKey(ColorSchemeKt.getLocalColorScheme(), scheme -> new SchemeColors((androidx.compose.material3.ColorScheme) scheme));

    public static long resolve(SchemeColors colors, ColorRole role) {
        // The role and the unwrapped scheme go to FrameWidgetsKt.roleValue, which returns the
        // colour as a packed long.
        return FrameWidgetsKt.roleValue(role, colors.scheme);
    }
}

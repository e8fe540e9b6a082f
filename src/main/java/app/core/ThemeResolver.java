// material3's LocalColorScheme as the date picker reads it (an AppColorScheme), and a theme colour by its role: another name for ThemeLocals.
package app.core;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

public final class ThemeResolver extends ThemeLocals {
    /**
     * Reads the same local as ThemeLocals.colors but wraps the scheme as an AppColorScheme;
     * resolve is inherited unchanged.
     */
    public static final LocalKey localColors = new LocalKey(ColorSchemeKt.getLocalColorScheme(), scheme -> new AppColorScheme((ColorScheme) scheme));
}

// material3's ColorScheme as the tab chips read it (ThemeLocals.colors), with the chips' default colours kept on it.
package app.core;

import androidx.compose.material3.ColorScheme;

public class SchemeColors {
    public final ColorScheme scheme;
    /**
     * The constructor does not set it, so it stays null until assigned and readers must allow for
     * that.
     */
    public ColorSet cachedChipColors;

    SchemeColors(ColorScheme scheme) {
        this.scheme = scheme;
    }
}

// androidx.activity's SystemBarStyle as SystemBarStyler reads it: the light and dark scrim and the dark-mode check (the real one's constructor and fields are internal).
package app.core;

import android.content.res.Resources;
import kotlin.jvm.functions.Function1;

/**
 * Holds three values for the caller to combine. Nothing here picks a colour, and detectDarkMode is
 * only stored, never called, so it runs when the caller passes it Resources.
 */
public final class ColorPair {
    /**
     * Plain 32-bit ARGB ints, unlike the packed longs in ColorTokens.
     */
    public final int defaultColor;
    public final int alternateColor;
    public final Function1<Resources, Boolean> detectDarkMode;

    public ColorPair(int defaultColor, int alternateColor, Function1<Resources, Boolean> detectDarkMode) {
        this.defaultColor = defaultColor;
        this.alternateColor = alternateColor;
        this.detectDarkMode = detectDarkMode;
    }
}

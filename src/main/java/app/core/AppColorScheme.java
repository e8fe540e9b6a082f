// material3's ColorScheme as the date picker reads it (ThemeResolver.localColors): its onSurfaceVariant, and the picker's default colours kept on it.
package app.core;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public final class AppColorScheme extends SchemeColors {
    /**
     * The scheme's OnSurfaceVariant colour as a packed Compose colour long, resolved once when the
     * object is built.
     */
    public final long mutedContent;
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public ColorTokens cachedTokens;

    AppColorScheme(ColorScheme scheme) {
        super(scheme);
        mutedContent = ColorSchemeKt.fromToken(scheme, ColorSchemeKeyTokens.OnSurfaceVariant);
    }
}

/*
 * Every field copies a ColorTokens value, which gives the screens several names for one colour. A
 * change to a token reaches all its aliases. For instance, accent backs HEADER, ACCENT and PRIMARY
 * alike, while textMuted backs onSurface, MUTED, HINT and PLACEHOLDER. Reading any alias gives
 * exactly the packed colour long of its token.
 */
package app.core;

/** Another name for ColorTokens (the app's colours), with the names the screens and ComposeHelpers read. */
public final class Palette extends ColorTokens {
    public static final long surface = cardBackground;
    public static final long surfaceSelected = accentBackground;
    public static final long primaryBackground = background;
    public static final long secondaryBackground = cardBackground;
    public static final long outline = border;
    public static final long outlineVariant = textPrimary;
    public static final long onSurface = textMuted;
    public static final long label = textSecondary;
    public static final long HEADER = accent;
    public static final long ACCENT = accent;
    public static final long PRIMARY = accent;
    public static final long TEXT = textPrimary;
    public static final long BODY = textPrimary;
    public static final long SECONDARY = textSecondary;
    public static final long NOTE = textSecondary;
    public static final long MUTED = textMuted;
    public static final long HINT = textMuted;
    public static final long PLACEHOLDER = textMuted;
    public static final long WARNING = warning;
    public static final long ERROR = error;
}

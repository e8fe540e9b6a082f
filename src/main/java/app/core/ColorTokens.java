package app.core;

/**
 * The app's colours (a dark green theme with a gold accent, the colours of its notification and
 * mascot), as Compose Color values (sRGB ARGB in the high 32 bits).
 */
public class ColorTokens {
    public static final long background = 0xFF0E1D16L << 32;
    public static final long cardBackground = 0xFF14271EL << 32;
    public static final long accentBackground = 0xFF2A2818L << 32;
    public static final long border = 0xFF2A4034L << 32;
    public static final long accent = 0xFFCFAE62L << 32;
    public static final long checkmark = 0xFF0E1D16L << 32;
    public static final long textStrong = 0xFFFFFFFFL << 32;
    public static final long textPrimary = 0xFFEFE6D2L << 32;
    public static final long textSecondary = 0xFFB7C4B9L << 32;
    public static final long textMuted = 0xFF7F9287L << 32;
    public static final long warning = 0xFFE0A458L << 32;
    public static final long error = 0xFFE57373L << 32;
    public static final long success = 0xFF8CC49AL << 32;
    public static final long primary = accent;
    public static final long secondary = accentBackground;
    public static final long accentContent = checkmark;
    public static final long surfaceVariant = cardBackground;
    public static final long onSurface = textPrimary;
    public static final long onSurfaceVariant = textSecondary;
}

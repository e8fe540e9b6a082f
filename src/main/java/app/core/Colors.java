/*
 * Adds the conversions from ARGB to packed colour and back to the ColorTokens palette, plus
 * aliases; defaultFill holds the same bits as ColorConstants.black.
 */
package app.core;

/**
 * Another name for ColorTokens (the app's colours), with ContentLambda's and ComposeLambda's names
 * for them (defaultFill is the icons' path fill, black); and Compose's Color(argb) as fromArgb.
 */
public final class Colors extends ColorTokens {
    public static final long defaultFill = 0xFF000000L << 32;
    public static final long muted = textMuted;
    public static final long outline = checkmark;

    /**
     * The mask drops the sign extension of a widened int, so -1 gives 0xFFFFFFFF00000000, and
     * 0xFFCFAE62 gives accent.
     */
    public static long fromArgb(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** Compose's Color.toArgb of a packed value (ColorBlendFilter). */
    public static int toArgb(long color) {
        return ColorValue.toArgb(color);
    }
}

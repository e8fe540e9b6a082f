/*
 * alphaFull and muted are compile-time copies of textPrimary and textMuted, so they hold the same
 * packed values.
 */
package app.core;

/** Another name for ColorTokens (the app's colours), with ComposableSlot's names: alphaFull is the full-strength text colour. */
public final class ColorPalette extends ColorTokens {
    public static final long alphaFull = textPrimary;
    public static final long muted = textMuted;
}

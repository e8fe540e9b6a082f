/*
 * ColorTokens with four extra names that copy existing constants, so heading equals textPrimary,
 * action equals accent, and so on.
 */
package app.core;

/** Another name for ColorTokens (the app's colours), with ContentLambda's names for them. */
public final class Tones extends ColorTokens {
    public static final long heading = textPrimary;
    public static final long emphasis = warning;
    public static final long action = accent;
    public static final long muted = textMuted;
}

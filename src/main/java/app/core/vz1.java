// The app's colours (ColorTokens) under the short names the consent page reads.
package app.core;

public final class vz1 extends ColorTokens {
    public static final long b = cardBackground;
    public static final long e = border;
    public static final long g = accent;
    public static final long h = checkmark;
    public static final long j = textPrimary;
}

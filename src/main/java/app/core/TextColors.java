// The app's text colours under the names LicenseScreen reads (ColorTokens).
package app.core;

public final class TextColors {
    /**
     * Each constant takes a packed colour Long from ColorTokens; valueText and secondaryText are
     * the same textSecondary value.
     */
    public static final long primaryText = ColorTokens.textPrimary;
    public static final long errorText = ColorTokens.error;
    public static final long mutedText = ColorTokens.textMuted;
    public static final long titleText = ColorTokens.textStrong;
    public static final long valueText = ColorTokens.textSecondary;
    public static final long secondaryText = ColorTokens.textSecondary;
}

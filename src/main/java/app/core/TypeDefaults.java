/*
 * Exposes Material3's fifteen default text styles as wrapped TextStyleValue constants. One
 * Typography is built with no arguments when the class initialises, so the first read of any
 * constant builds the whole set. Each constant wraps one style through TextStyleSpec.of, in
 * Typography's own order from display to label and from large to small. Because equality comes
 * from the wrapped style, a constant equals any wrapper around the same default style, for example
 * one read from a theme that never changed it. The private constructor keeps the class a constant
 * holder.
 */
package app.core;

/** Material3's default type scale (the styles Typography() holds), as the Typography copy reads it. */
public final class TypeDefaults {
    private static final androidx.compose.material3.Typography real = new androidx.compose.material3.Typography();
    public static final TextStyleValue displayLarge = TextStyleSpec.of(real.getDisplayLarge());
    public static final TextStyleValue displayMedium = TextStyleSpec.of(real.getDisplayMedium());
    public static final TextStyleValue displaySmall = TextStyleSpec.of(real.getDisplaySmall());
    public static final TextStyleValue headlineLarge = TextStyleSpec.of(real.getHeadlineLarge());
    public static final TextStyleValue headlineMedium = TextStyleSpec.of(real.getHeadlineMedium());
    public static final TextStyleValue headlineSmall = TextStyleSpec.of(real.getHeadlineSmall());
    public static final TextStyleValue titleLarge = TextStyleSpec.of(real.getTitleLarge());
    public static final TextStyleValue titleMedium = TextStyleSpec.of(real.getTitleMedium());
    public static final TextStyleValue titleSmall = TextStyleSpec.of(real.getTitleSmall());
    public static final TextStyleValue bodyLarge = TextStyleSpec.of(real.getBodyLarge());
    public static final TextStyleValue bodyMedium = TextStyleSpec.of(real.getBodyMedium());
    public static final TextStyleValue bodySmall = TextStyleSpec.of(real.getBodySmall());
    public static final TextStyleValue labelLarge = TextStyleSpec.of(real.getLabelLarge());
    public static final TextStyleValue labelMedium = TextStyleSpec.of(real.getLabelMedium());
    public static final TextStyleValue labelSmall = TextStyleSpec.of(real.getLabelSmall());

    private TypeDefaults() {
    }
}

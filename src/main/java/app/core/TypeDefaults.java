package app.core;

/** Material3's default type scale (the styles Typography() holds), as the Typography copy reads it. */
public final class TypeDefaults {
    private static final androidx.compose.material3.Typography real = new androidx.compose.material3.Typography();
    public static final vx2 displayLarge = TextStyleSpec.of(real.getDisplayLarge());
    public static final vx2 displayMedium = TextStyleSpec.of(real.getDisplayMedium());
    public static final vx2 displaySmall = TextStyleSpec.of(real.getDisplaySmall());
    public static final vx2 headlineLarge = TextStyleSpec.of(real.getHeadlineLarge());
    public static final vx2 headlineMedium = TextStyleSpec.of(real.getHeadlineMedium());
    public static final vx2 headlineSmall = TextStyleSpec.of(real.getHeadlineSmall());
    public static final vx2 titleLarge = TextStyleSpec.of(real.getTitleLarge());
    public static final vx2 titleMedium = TextStyleSpec.of(real.getTitleMedium());
    public static final vx2 titleSmall = TextStyleSpec.of(real.getTitleSmall());
    public static final vx2 bodyLarge = TextStyleSpec.of(real.getBodyLarge());
    public static final vx2 bodyMedium = TextStyleSpec.of(real.getBodyMedium());
    public static final vx2 bodySmall = TextStyleSpec.of(real.getBodySmall());
    public static final vx2 labelLarge = TextStyleSpec.of(real.getLabelLarge());
    public static final vx2 labelMedium = TextStyleSpec.of(real.getLabelMedium());
    public static final vx2 labelSmall = TextStyleSpec.of(real.getLabelSmall());

    private TypeDefaults() {
    }
}

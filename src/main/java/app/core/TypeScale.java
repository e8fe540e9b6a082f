package app.core;

/**
 * Material3's Typography as the lowered code reads it (MaterialTheme.typography inlined: the
 * value of LocalTypography, cast and read by field): the real theme's styles. TextStyles,
 * TextStyleSet and e23 are other names for it.
 */
public class TypeScale {
    public final vx2 displayLarge;
    public final vx2 displayMedium;
    public final vx2 displaySmall;
    public final vx2 headlineLarge;
    public final vx2 headlineMedium;
    public final vx2 headlineSmall;
    public final vx2 titleLarge;
    public final vx2 titleMedium;
    public final vx2 titleSmall;
    public final vx2 bodyLarge;
    public final vx2 bodyMedium;
    public final vx2 bodySmall;
    public final vx2 labelLarge;
    public final vx2 labelMedium;
    public final vx2 labelSmall;

    TypeScale(androidx.compose.material3.Typography real) {
        displayLarge = TextStyleSpec.of(real.getDisplayLarge());
        displayMedium = TextStyleSpec.of(real.getDisplayMedium());
        displaySmall = TextStyleSpec.of(real.getDisplaySmall());
        headlineLarge = TextStyleSpec.of(real.getHeadlineLarge());
        headlineMedium = TextStyleSpec.of(real.getHeadlineMedium());
        headlineSmall = TextStyleSpec.of(real.getHeadlineSmall());
        titleLarge = TextStyleSpec.of(real.getTitleLarge());
        titleMedium = TextStyleSpec.of(real.getTitleMedium());
        titleSmall = TextStyleSpec.of(real.getTitleSmall());
        bodyLarge = TextStyleSpec.of(real.getBodyLarge());
        bodyMedium = TextStyleSpec.of(real.getBodyMedium());
        bodySmall = TextStyleSpec.of(real.getBodySmall());
        labelLarge = TextStyleSpec.of(real.getLabelLarge());
        labelMedium = TextStyleSpec.of(real.getLabelMedium());
        labelSmall = TextStyleSpec.of(real.getLabelSmall());
    }
}

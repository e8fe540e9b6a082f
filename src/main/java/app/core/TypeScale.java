/*
 * Wraps a live Material3 Typography for the app's Typography base. Only twelve of its styles are
 * passed on: displaySmall through labelSmall, with headlineLarge skipped. Each one is wrapped
 * through TextStyleSpec.of. Changes a theme makes to displayLarge, displayMedium or headlineLarge
 * therefore do not show through this type.
 */
package app.core;

/**
 * Material3's Typography as the lowered code reads it (MaterialTheme.typography inlined: the
 * value of LocalTypography, cast and read by field): the first commit's copy (Typography) holding
 * the real theme's styles, built as the copy builds itself (displayLarge, displayMedium and
 * headlineLarge from the defaults). TextStyles, TextStyleSet and TypographyStyles are other names for it.
 */
public class TypeScale extends Typography {
    TypeScale(androidx.compose.material3.Typography real) {
        super(TextStyleSpec.of(real.getDisplaySmall()), TextStyleSpec.of(real.getHeadlineMedium()), TextStyleSpec.of(real.getHeadlineSmall()),
                TextStyleSpec.of(real.getTitleLarge()), TextStyleSpec.of(real.getTitleMedium()), TextStyleSpec.of(real.getTitleSmall()),
                TextStyleSpec.of(real.getBodyLarge()), TextStyleSpec.of(real.getBodyMedium()), TextStyleSpec.of(real.getBodySmall()),
                TextStyleSpec.of(real.getLabelLarge()), TextStyleSpec.of(real.getLabelMedium()), TextStyleSpec.of(real.getLabelSmall()), 0);
    }
}

/*
 * Adds fifteen one-letter fields that alias the inherited styles. The super call must run first,
 * because the inherited fields hold their values only once TypeScale's constructor has filled
 * them. Each alias holds the same object as its named field, so a == displayLarge is true by
 * reference. The styles therefore share everything TypeScale set, including the default-based
 * displayLarge, displayMedium and headlineLarge. A change to the field order of TypeScale's parent
 * must be mirrored here.
 */
package app.core;

/**
 * TypeScale (Material3's Typography) with the lowered code's field names
 * (a to o: displayLarge to labelSmall in declaration order). The typography locals give one of
 * these, so the value is each name of the type.
 */
public final class TypographyStyles extends TextStyleSet {
    public final TextStyleValue a;
    public final TextStyleValue b;
    public final TextStyleValue c;
    public final TextStyleValue d;
    public final TextStyleValue e;
    public final TextStyleValue f;
    public final TextStyleValue g;
    public final TextStyleValue h;
    public final TextStyleValue i;
    public final TextStyleValue j;
    public final TextStyleValue k;
    public final TextStyleValue l;
    public final TextStyleValue m;
    public final TextStyleValue n;
    public final TextStyleValue o;

    TypographyStyles(androidx.compose.material3.Typography real) {
        super(real);
        a = displayLarge;
        b = displayMedium;
        c = displaySmall;
        d = headlineLarge;
        e = headlineMedium;
        f = headlineSmall;
        g = titleLarge;
        h = titleMedium;
        i = titleSmall;
        j = bodyLarge;
        k = bodyMedium;
        l = bodySmall;
        m = labelLarge;
        n = labelMedium;
        o = labelSmall;
    }
}

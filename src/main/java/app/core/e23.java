package app.core;

/**
 * TypeScale (Material3's Typography) under its obfuscated name, with the obfuscated field names
 * (a to o: displayLarge to labelSmall in declaration order). The typography locals give one of
 * these, so the value is each name of the type.
 */
public final class e23 extends TextStyleSet {
    public final vx2 a;
    public final vx2 b;
    public final vx2 c;
    public final vx2 d;
    public final vx2 e;
    public final vx2 f;
    public final vx2 g;
    public final vx2 h;
    public final vx2 i;
    public final vx2 j;
    public final vx2 k;
    public final vx2 l;
    public final vx2 m;
    public final vx2 n;
    public final vx2 o;

    e23(androidx.compose.material3.Typography real) {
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

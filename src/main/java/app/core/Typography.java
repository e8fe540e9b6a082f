package app.core;

import app.core.vx2;

/**
 * Fifteen text styles, each paired with an Emphasized field.
 */
public class Typography {
    /** Material3's LocalTypography, which the screens read this type from. */
    public static final LocalKey localTypography = TypeScaleLocal.current;

    public final vx2 bodyLarge;
    public final vx2 bodyLargeEmphasized;
    public final vx2 bodyMedium;
    public final vx2 bodyMediumEmphasized;
    public final vx2 bodySmall;
    public final vx2 bodySmallEmphasized;
    public final vx2 displayLarge;
    public final vx2 displayLargeEmphasized;
    public final vx2 displayMedium;
    public final vx2 displayMediumEmphasized;
    public final vx2 displaySmall;
    public final vx2 displaySmallEmphasized;
    public final vx2 headlineLarge;
    public final vx2 headlineLargeEmphasized;
    public final vx2 headlineMedium;
    public final vx2 headlineMediumEmphasized;
    public final vx2 headlineSmall;
    public final vx2 headlineSmallEmphasized;
    public final vx2 labelLarge;
    public final vx2 labelLargeEmphasized;
    public final vx2 labelMedium;
    public final vx2 labelMediumEmphasized;
    public final vx2 labelSmall;
    public final vx2 labelSmallEmphasized;
    public final vx2 titleLarge;
    public final vx2 titleLargeEmphasized;
    public final vx2 titleMedium;
    public final vx2 titleMediumEmphasized;
    public final vx2 titleSmall;
    public final vx2 titleSmallEmphasized;

    /**
     * For each of the twelve arguments, a set bit in i uses the default and a clear bit uses the
     * argument. Bits 4 through 16384 map in order from displaySmall to labelSmall. For example, i
     * = 20 uses defaults for displaySmall and headlineMedium. Bits 1, 2 and 8 have no effect.
     */
    public Typography(vx2 textStyle, vx2 textStyle2, vx2 textStyle3, vx2 textStyle4, vx2 textStyle5, vx2 textStyle6, vx2 textStyle7, vx2 textStyle8, vx2 textStyle9, vx2 textStyle10, vx2 textStyle11, vx2 textStyle12, int i) {
        // displayLarge, displayMedium and headlineLarge always take the defaults
        vx2 displayLarge = TypeDefaults.displayLarge;
        vx2 displayMedium = TypeDefaults.displayMedium;
        vx2 displaySmall = (i & 4) != 0 ? TypeDefaults.displaySmall : textStyle;
        vx2 headlineLarge = TypeDefaults.headlineLarge;
        vx2 headlineMedium = (i & 16) != 0 ? TypeDefaults.headlineMedium : textStyle2;
        vx2 headlineSmall = (i & 32) != 0 ? TypeDefaults.headlineSmall : textStyle3;
        vx2 titleLarge = (i & 64) != 0 ? TypeDefaults.titleLarge : textStyle4;
        vx2 titleMedium = (i & 128) != 0 ? TypeDefaults.titleMedium : textStyle5;
        vx2 titleSmall = (i & 256) != 0 ? TypeDefaults.titleSmall : textStyle6;
        vx2 bodyLarge = (i & 512) != 0 ? TypeDefaults.bodyLarge : textStyle7;
        vx2 bodyMedium = (i & 1024) != 0 ? TypeDefaults.bodyMedium : textStyle8;
        vx2 bodySmall = (i & 2048) != 0 ? TypeDefaults.bodySmall : textStyle9;
        vx2 labelLarge = (i & 4096) != 0 ? TypeDefaults.labelLarge : textStyle10;
        vx2 labelMedium = (i & 8192) != 0 ? TypeDefaults.labelMedium : textStyle11;
        vx2 labelSmall = (i & 16384) != 0 ? TypeDefaults.labelSmall : textStyle12;
        this.displayLarge = displayLarge;
        this.displayMedium = displayMedium;
        this.displaySmall = displaySmall;
        this.headlineLarge = headlineLarge;
        this.headlineMedium = headlineMedium;
        this.headlineSmall = headlineSmall;
        this.titleLarge = titleLarge;
        this.titleMedium = titleMedium;
        this.titleSmall = titleSmall;
        this.bodyLarge = bodyLarge;
        this.bodyMedium = bodyMedium;
        this.bodySmall = bodySmall;
        this.labelLarge = labelLarge;
        this.labelMedium = labelMedium;
        this.labelSmall = labelSmall;
        // Each Emphasized field holds the same style as its plain field, so every pair always
        // compares equal.
        this.displayLargeEmphasized = displayLarge;
        this.displayMediumEmphasized = displayMedium;
        this.displaySmallEmphasized = displaySmall;
        this.headlineLargeEmphasized = headlineLarge;
        this.headlineMediumEmphasized = headlineMedium;
        this.headlineSmallEmphasized = headlineSmall;
        this.titleLargeEmphasized = titleLarge;
        this.titleMediumEmphasized = titleMedium;
        this.titleSmallEmphasized = titleSmall;
        this.bodyLargeEmphasized = bodyLarge;
        this.bodyMediumEmphasized = bodyMedium;
        this.bodySmallEmphasized = bodySmall;
        this.labelLargeEmphasized = labelLarge;
        this.labelMediumEmphasized = labelMedium;
        this.labelSmallEmphasized = labelSmall;
    }

    /**
     * Compares all 30 fields; any change to the field list must also be made in hashCode and
     * toString.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Typography)) {
            return false;
        }
        Typography typography = (Typography) obj;
        if (!Comparisons.equal(this.displayLarge, typography.displayLarge) || !Comparisons.equal(this.displayMedium, typography.displayMedium) || !Comparisons.equal(this.displaySmall, typography.displaySmall) || !Comparisons.equal(this.headlineLarge, typography.headlineLarge) || !Comparisons.equal(this.headlineMedium, typography.headlineMedium) || !Comparisons.equal(this.headlineSmall, typography.headlineSmall) || !Comparisons.equal(this.titleLarge, typography.titleLarge) || !Comparisons.equal(this.titleMedium, typography.titleMedium) || !Comparisons.equal(this.titleSmall, typography.titleSmall) || !Comparisons.equal(this.bodyLarge, typography.bodyLarge) || !Comparisons.equal(this.bodyMedium, typography.bodyMedium) || !Comparisons.equal(this.bodySmall, typography.bodySmall) || !Comparisons.equal(this.labelLarge, typography.labelLarge) || !Comparisons.equal(this.labelMedium, typography.labelMedium) || !Comparisons.equal(this.labelSmall, typography.labelSmall) || !Comparisons.equal(this.displayLargeEmphasized, typography.displayLargeEmphasized) || !Comparisons.equal(this.displayMediumEmphasized, typography.displayMediumEmphasized) || !Comparisons.equal(this.displaySmallEmphasized, typography.displaySmallEmphasized) || !Comparisons.equal(this.headlineLargeEmphasized, typography.headlineLargeEmphasized) || !Comparisons.equal(this.headlineMediumEmphasized, typography.headlineMediumEmphasized) || !Comparisons.equal(this.headlineSmallEmphasized, typography.headlineSmallEmphasized) || !Comparisons.equal(this.titleLargeEmphasized, typography.titleLargeEmphasized) || !Comparisons.equal(this.titleMediumEmphasized, typography.titleMediumEmphasized) || !Comparisons.equal(this.titleSmallEmphasized, typography.titleSmallEmphasized) || !Comparisons.equal(this.bodyLargeEmphasized, typography.bodyLargeEmphasized) || !Comparisons.equal(this.bodyMediumEmphasized, typography.bodyMediumEmphasized) || !Comparisons.equal(this.bodySmallEmphasized, typography.bodySmallEmphasized) || !Comparisons.equal(this.labelLargeEmphasized, typography.labelLargeEmphasized) || !Comparisons.equal(this.labelMediumEmphasized, typography.labelMediumEmphasized) || !Comparisons.equal(this.labelSmallEmphasized, typography.labelSmallEmphasized)) {
            return false;
        }
        return true;
    }

    /**
     * Calls hashCode directly on displayLarge and labelSmallEmphasized. A null labelSmall passed
     * with bit 16384 clear therefore makes this throw.
     */
    public final int hashCode() {
        return this.labelSmallEmphasized.hashCode() + Strings.combine(this.labelMediumEmphasized, Strings.combine(this.labelLargeEmphasized, Strings.combine(this.bodySmallEmphasized, Strings.combine(this.bodyMediumEmphasized, Strings.combine(this.bodyLargeEmphasized, Strings.combine(this.titleSmallEmphasized, Strings.combine(this.titleMediumEmphasized, Strings.combine(this.titleLargeEmphasized, Strings.combine(this.headlineSmallEmphasized, Strings.combine(this.headlineMediumEmphasized, Strings.combine(this.headlineLargeEmphasized, Strings.combine(this.displaySmallEmphasized, Strings.combine(this.displayMediumEmphasized, Strings.combine(this.displayLargeEmphasized, Strings.combine(this.labelSmall, Strings.combine(this.labelMedium, Strings.combine(this.labelLarge, Strings.combine(this.bodySmall, Strings.combine(this.bodyMedium, Strings.combine(this.bodyLarge, Strings.combine(this.titleSmall, Strings.combine(this.titleMedium, Strings.combine(this.titleLarge, Strings.combine(this.headlineSmall, Strings.combine(this.headlineMedium, Strings.combine(this.headlineLarge, Strings.combine(this.displaySmall, Strings.combine(this.displayMedium, this.displayLarge.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Lists the plain styles first, then the emphasized ones.
     */
    public final String toString() {
        return "Typography(displayLarge=" + this.displayLarge + ", displayMedium=" + this.displayMedium + ",displaySmall=" + this.displaySmall + ", headlineLarge=" + this.headlineLarge + ", headlineMedium=" + this.headlineMedium + ", headlineSmall=" + this.headlineSmall + ", titleLarge=" + this.titleLarge + ", titleMedium=" + this.titleMedium + ", titleSmall=" + this.titleSmall + ", bodyLarge=" + this.bodyLarge + ", bodyMedium=" + this.bodyMedium + ", bodySmall=" + this.bodySmall + ", labelLarge=" + this.labelLarge + ", labelMedium=" + this.labelMedium + ", labelSmall=" + this.labelSmall + ", displayLargeEmphasized=" + this.displayLargeEmphasized + ", displayMediumEmphasized=" + this.displayMediumEmphasized + ", displaySmallEmphasized=" + this.displaySmallEmphasized + ", headlineLargeEmphasized=" + this.headlineLargeEmphasized + ", headlineMediumEmphasized=" + this.headlineMediumEmphasized + ", headlineSmallEmphasized=" + this.headlineSmallEmphasized + ", titleLargeEmphasized=" + this.titleLargeEmphasized + ", titleMediumEmphasized=" + this.titleMediumEmphasized + ", titleSmallEmphasized=" + this.titleSmallEmphasized + ", bodyLargeEmphasized=" + this.bodyLargeEmphasized + ", bodyMediumEmphasized=" + this.bodyMediumEmphasized + ", bodySmallEmphasized=" + this.bodySmallEmphasized + ", labelLargeEmphasized=" + this.labelLargeEmphasized + ", labelMediumEmphasized=" + this.labelMediumEmphasized + ", labelSmallEmphasized=" + this.labelSmallEmphasized + ")";
    }
}

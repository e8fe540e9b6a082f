/*
 * Holds thirty text styles, fifteen base roles plus an emphasized twin for each, with value-based
 * equals, hashCode and toString. The constructor takes twelve styles and a bit mask. A set bit
 * picks the TypeDefaults style for its role, and a clear bit keeps the argument. Each emphasized
 * field is then assigned the same object as its base field.
 */
package app.core;

import app.core.TextStyleValue;

public class Typography {
    /** Material3's LocalTypography, which the screens read this type from. */
    public static final LocalKey localTypography = TypeScaleLocal.current;

    /**
     * Every base field is chosen by the constructor's mask, and its Emphasized twin holds the same
     * instance.
     */
    public final TextStyleValue bodyLarge;
    public final TextStyleValue bodyLargeEmphasized;
    public final TextStyleValue bodyMedium;
    public final TextStyleValue bodyMediumEmphasized;
    public final TextStyleValue bodySmall;
    public final TextStyleValue bodySmallEmphasized;
    /**
     * displayLarge and displayMedium never come from an argument.
     */
    public final TextStyleValue displayLarge;
    public final TextStyleValue displayLargeEmphasized;
    public final TextStyleValue displayMedium;
    public final TextStyleValue displayMediumEmphasized;
    public final TextStyleValue displaySmall;
    public final TextStyleValue displaySmallEmphasized;
    /**
     * headlineLarge never comes from an argument either.
     */
    public final TextStyleValue headlineLarge;
    public final TextStyleValue headlineLargeEmphasized;
    public final TextStyleValue headlineMedium;
    public final TextStyleValue headlineMediumEmphasized;
    public final TextStyleValue headlineSmall;
    public final TextStyleValue headlineSmallEmphasized;
    public final TextStyleValue labelLarge;
    public final TextStyleValue labelLargeEmphasized;
    public final TextStyleValue labelMedium;
    public final TextStyleValue labelMediumEmphasized;
    public final TextStyleValue labelSmall;
    public final TextStyleValue labelSmallEmphasized;
    public final TextStyleValue titleLarge;
    public final TextStyleValue titleLargeEmphasized;
    public final TextStyleValue titleMedium;
    public final TextStyleValue titleMediumEmphasized;
    public final TextStyleValue titleSmall;
    public final TextStyleValue titleSmallEmphasized;

    /**
     * Arguments map in order to displaySmall, headlineMedium, headlineSmall, titleLarge,
     * titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium and
     * labelSmall. Mask bits 4, 16, 32 and so on up to 16384 select defaults for them one each.
     * Bits 1, 2 and 8 are never read.
     */
    public Typography(TextStyleValue textStyle, TextStyleValue textStyle2, TextStyleValue textStyle3, TextStyleValue textStyle4, TextStyleValue textStyle5, TextStyleValue textStyle6, TextStyleValue textStyle7, TextStyleValue textStyle8, TextStyleValue textStyle9, TextStyleValue textStyle10, TextStyleValue textStyle11, TextStyleValue textStyle12, int i) {
        // displayLarge, displayMedium and headlineLarge always take the defaults
        TextStyleValue displayLarge = TypeDefaults.displayLarge;
        TextStyleValue displayMedium = TypeDefaults.displayMedium;
        // For example, mask 4 gives displaySmall the default and ignores textStyle. Mask 32756
        // sets every read bit, so all twelve arguments are ignored. Mask 0 keeps all twelve
        // arguments, nulls included.
        TextStyleValue displaySmall = (i & 4) != 0 ? TypeDefaults.displaySmall : textStyle;
        TextStyleValue headlineLarge = TypeDefaults.headlineLarge;
        TextStyleValue headlineMedium = (i & 16) != 0 ? TypeDefaults.headlineMedium : textStyle2;
        TextStyleValue headlineSmall = (i & 32) != 0 ? TypeDefaults.headlineSmall : textStyle3;
        TextStyleValue titleLarge = (i & 64) != 0 ? TypeDefaults.titleLarge : textStyle4;
        TextStyleValue titleMedium = (i & 128) != 0 ? TypeDefaults.titleMedium : textStyle5;
        TextStyleValue titleSmall = (i & 256) != 0 ? TypeDefaults.titleSmall : textStyle6;
        TextStyleValue bodyLarge = (i & 512) != 0 ? TypeDefaults.bodyLarge : textStyle7;
        TextStyleValue bodyMedium = (i & 1024) != 0 ? TypeDefaults.bodyMedium : textStyle8;
        TextStyleValue bodySmall = (i & 2048) != 0 ? TypeDefaults.bodySmall : textStyle9;
        TextStyleValue labelLarge = (i & 4096) != 0 ? TypeDefaults.labelLarge : textStyle10;
        TextStyleValue labelMedium = (i & 8192) != 0 ? TypeDefaults.labelMedium : textStyle11;
        // A null labelSmall kept here ends up in labelSmallEmphasized, whose hashCode is called
        // directly in hashCode, and fails there with NullPointerException.
        TextStyleValue labelSmall = (i & 16384) != 0 ? TypeDefaults.labelSmall : textStyle12;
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
        // The twins are assigned the base objects themselves, so each twin pair compares and
        // hashes alike.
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
     * Compares all thirty fields pairwise through Comparisons.equal, base roles first and then the
     * emphasized ones, and stops at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also accepts subclasses, since the class is not final.
        if (!(obj instanceof Typography)) {
            return false;
        }
        Typography typography = (Typography) obj;
        if (!Comparisons.equal(this.displayLarge, typography.displayLarge) || !Comparisons.equal(this.displayMedium, typography.displayMedium) || !Comparisons.equal(this.displaySmall, typography.displaySmall) || !Comparisons.equal(this.headlineLarge, typography.headlineLarge) || !Comparisons.equal(this.headlineMedium, typography.headlineMedium) || !Comparisons.equal(this.headlineSmall, typography.headlineSmall) || !Comparisons.equal(this.titleLarge, typography.titleLarge) || !Comparisons.equal(this.titleMedium, typography.titleMedium) || !Comparisons.equal(this.titleSmall, typography.titleSmall) || !Comparisons.equal(this.bodyLarge, typography.bodyLarge) || !Comparisons.equal(this.bodyMedium, typography.bodyMedium) || !Comparisons.equal(this.bodySmall, typography.bodySmall) || !Comparisons.equal(this.labelLarge, typography.labelLarge) || !Comparisons.equal(this.labelMedium, typography.labelMedium) || !Comparisons.equal(this.labelSmall, typography.labelSmall) || !Comparisons.equal(this.displayLargeEmphasized, typography.displayLargeEmphasized) || !Comparisons.equal(this.displayMediumEmphasized, typography.displayMediumEmphasized) || !Comparisons.equal(this.displaySmallEmphasized, typography.displaySmallEmphasized) || !Comparisons.equal(this.headlineLargeEmphasized, typography.headlineLargeEmphasized) || !Comparisons.equal(this.headlineMediumEmphasized, typography.headlineMediumEmphasized) || !Comparisons.equal(this.headlineSmallEmphasized, typography.headlineSmallEmphasized) || !Comparisons.equal(this.titleLargeEmphasized, typography.titleLargeEmphasized) || !Comparisons.equal(this.titleMediumEmphasized, typography.titleMediumEmphasized) || !Comparisons.equal(this.titleSmallEmphasized, typography.titleSmallEmphasized) || !Comparisons.equal(this.bodyLargeEmphasized, typography.bodyLargeEmphasized) || !Comparisons.equal(this.bodyMediumEmphasized, typography.bodyMediumEmphasized) || !Comparisons.equal(this.bodySmallEmphasized, typography.bodySmallEmphasized) || !Comparisons.equal(this.labelLargeEmphasized, typography.labelLargeEmphasized) || !Comparisons.equal(this.labelMediumEmphasized, typography.labelMediumEmphasized) || !Comparisons.equal(this.labelSmallEmphasized, typography.labelSmallEmphasized)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from displayLarge.hashCode() times 31, passes the running value with each later
        // field and 31 to Strings.combine from displayMedium through labelMediumEmphasized, and
        // finally adds labelSmallEmphasized.hashCode(). Because the twins equal their base fields,
        // each style contributes twice.
        return this.labelSmallEmphasized.hashCode() + Strings.combine(this.labelMediumEmphasized, Strings.combine(this.labelLargeEmphasized, Strings.combine(this.bodySmallEmphasized, Strings.combine(this.bodyMediumEmphasized, Strings.combine(this.bodyLargeEmphasized, Strings.combine(this.titleSmallEmphasized, Strings.combine(this.titleMediumEmphasized, Strings.combine(this.titleLargeEmphasized, Strings.combine(this.headlineSmallEmphasized, Strings.combine(this.headlineMediumEmphasized, Strings.combine(this.headlineLargeEmphasized, Strings.combine(this.displaySmallEmphasized, Strings.combine(this.displayMediumEmphasized, Strings.combine(this.displayLargeEmphasized, Strings.combine(this.labelSmall, Strings.combine(this.labelMedium, Strings.combine(this.labelLarge, Strings.combine(this.bodySmall, Strings.combine(this.bodyMedium, Strings.combine(this.bodyLarge, Strings.combine(this.titleSmall, Strings.combine(this.titleMedium, Strings.combine(this.titleLarge, Strings.combine(this.headlineSmall, Strings.combine(this.headlineMedium, Strings.combine(this.headlineLarge, Strings.combine(this.displaySmall, Strings.combine(this.displayMedium, this.displayLarge.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // Prints every field as name=value inside Typography(...), in the order equals checks
        // them.
        return "Typography(displayLarge=" + this.displayLarge + ", displayMedium=" + this.displayMedium + ",displaySmall=" + this.displaySmall + ", headlineLarge=" + this.headlineLarge + ", headlineMedium=" + this.headlineMedium + ", headlineSmall=" + this.headlineSmall + ", titleLarge=" + this.titleLarge + ", titleMedium=" + this.titleMedium + ", titleSmall=" + this.titleSmall + ", bodyLarge=" + this.bodyLarge + ", bodyMedium=" + this.bodyMedium + ", bodySmall=" + this.bodySmall + ", labelLarge=" + this.labelLarge + ", labelMedium=" + this.labelMedium + ", labelSmall=" + this.labelSmall + ", displayLargeEmphasized=" + this.displayLargeEmphasized + ", displayMediumEmphasized=" + this.displayMediumEmphasized + ", displaySmallEmphasized=" + this.displaySmallEmphasized + ", headlineLargeEmphasized=" + this.headlineLargeEmphasized + ", headlineMediumEmphasized=" + this.headlineMediumEmphasized + ", headlineSmallEmphasized=" + this.headlineSmallEmphasized + ", titleLargeEmphasized=" + this.titleLargeEmphasized + ", titleMediumEmphasized=" + this.titleMediumEmphasized + ", titleSmallEmphasized=" + this.titleSmallEmphasized + ", bodyLargeEmphasized=" + this.bodyLargeEmphasized + ", bodyMediumEmphasized=" + this.bodyMediumEmphasized + ", bodySmallEmphasized=" + this.bodySmallEmphasized + ", labelLargeEmphasized=" + this.labelLargeEmphasized + ", labelMediumEmphasized=" + this.labelMediumEmphasized + ", labelSmallEmphasized=" + this.labelSmallEmphasized + ")";
    }
}

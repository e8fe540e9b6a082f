/*
 * Pairs Material3's typography local with a mapping that wraps each value read in a new
 * TypographyStyles, the most derived typography wrapper, so the result fits every name of the
 * type.
 */
package app.core;

import androidx.compose.material3.TypographyKt;

/**
 * Material3's LocalTypography (read by the inlined MaterialTheme.typography); its value is read as
 * a TypeScale. LocalTypeScale is another name for it.
 */
public class TypeScaleLocal {
    public static final CompositionLocalKey current = new CompositionLocalKey(TypographyKt.getLocalTypography(),
            real -> new TypographyStyles((androidx.compose.material3.Typography) real));
}

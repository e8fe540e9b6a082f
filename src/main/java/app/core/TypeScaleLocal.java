package app.core;

import androidx.compose.material3.TypographyKt;

/**
 * Material3's LocalTypography (read by the inlined MaterialTheme.typography); its value is read as
 * a TypeScale. g23 is another name for it.
 */
public class TypeScaleLocal {
    public static final fe0 current = new fe0(TypographyKt.getLocalTypography(),
            real -> new e23((androidx.compose.material3.Typography) real));
}

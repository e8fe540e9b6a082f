package app.core;

import androidx.compose.material3.TypographyKt;

/**
 * Material3's LocalTypography (read by the inlined MaterialTheme.typography); its value is read as
 * a TypeScale. TypographyKey, TypographyLocal, TypographyLocals and LocalTypeScale are other names for it.
 */
public class TypeScaleLocal {
    public static final CompositionLocalKey current = new CompositionLocalKey(TypographyKt.getLocalTypography(),
            real -> new TypographyStyles((androidx.compose.material3.Typography) real));
}

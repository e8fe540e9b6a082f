package app.core;

/** Another name for TypeScaleLocal (Material3's LocalTypography). */
public class TypographyLocals extends TypeScaleLocal {
    public static final CompositionLocalKey LOCAL_TYPOGRAPHY = current;
}

package app.core;

/** Another name for TypeScaleLocal (Material3's LocalTypography). */
public class TypographyLocals extends TypeScaleLocal {
    public static final fe0 LOCAL_TYPOGRAPHY = current;
}

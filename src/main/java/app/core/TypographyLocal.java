package app.core;

/** Another name for TypeScaleLocal (Material3's LocalTypography). */
public class TypographyLocal extends TypeScaleLocal {
    public static final CompositionLocalKey local = current;
}

package app.core;

/** Another name for TypeScaleLocal (Material3's LocalTypography). */
public class TextStyleLocals extends TypeScaleLocal {
    public static final CompositionLocalKey CURRENT = current;
}

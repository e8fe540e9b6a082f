package app.core;

/** Another name for TypeScaleLocal (Material3's LocalTypography). */
public class AppLocals extends TypeScaleLocal {
    public static final CompositionLocalKey localTypography = current;
}

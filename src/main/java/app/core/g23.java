package app.core;

/** TypeScaleLocal (Material3's LocalTypography) under its obfuscated name. */
public class g23 extends TypeScaleLocal {
    public static final fe0 a = current;
}

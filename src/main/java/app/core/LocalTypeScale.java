/*
 * Exposes the inherited current typography key again, under the field a.
 */
package app.core;

/** TypeScaleLocal (Material3's LocalTypography). */
public class LocalTypeScale extends TypeScaleLocal {
    public static final CompositionLocalKey a = current;
}

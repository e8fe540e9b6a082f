/*
 * Republishes the inherited current key under the name typography. The value is copied once, when
 * the class initialises.
 */
package app.core;

/** Another name for TypeScaleLocal (Material3's LocalTypography). */
public class Fonts extends TypeScaleLocal {
    public static final CompositionLocalKey typography = current;
}

/*
 * Exposes the inherited current key again, as the same object named key.
 */
package app.core;

/** Another name for TypeScaleLocal (Material3's LocalTypography). */
public class LocalTypography extends TypeScaleLocal {
    public static final CompositionLocalKey key = current;
}

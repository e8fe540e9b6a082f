/*
 * LOCAL is the same key object as TypeScaleLocal.current; the class itself only forwards its
 * typography.
 */
package app.core;

/** Another name for TypeScale (Material3's Typography); LOCAL is its local. */
public class TextStyles extends TypeScale {
    public static final CompositionLocalKey LOCAL = TypeScaleLocal.current;

    TextStyles(androidx.compose.material3.Typography real) {
        super(real);
    }
}

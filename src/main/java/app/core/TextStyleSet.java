/*
 * A typography wrapper that adds nothing and passes the real typography up to TextStyles.
 */
package app.core;

/** Another name for TypeScale (Material3's Typography). */
public class TextStyleSet extends TextStyles {
    TextStyleSet(androidx.compose.material3.Typography real) {
        super(real);
    }
}

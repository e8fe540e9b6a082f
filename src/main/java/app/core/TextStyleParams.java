// Another name for TextStyleSpec (Compose's TextStyle), as WrappedCall 2 types ProvideTextStyle's value.
package app.core;

/**
 * Adds nothing; equality and hashing come from TextStyleSpec, so it equals any wrapper around an
 * equal style.
 */
public class TextStyleParams extends TextStyleSpec {
    TextStyleParams(androidx.compose.ui.text.TextStyle real) {
        super(real);
    }
}

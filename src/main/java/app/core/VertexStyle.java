/*
 * Adds only a package-private constructor that hands the TextStyle on to TextStyleSpec.
 */
package app.core;

/** Another name for TextStyleSpec (Compose's TextStyle). */
public class VertexStyle extends TextStyleSpec {
    VertexStyle(androidx.compose.ui.text.TextStyle real) {
        super(real);
    }
}

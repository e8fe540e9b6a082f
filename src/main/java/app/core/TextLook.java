// Another name for TextStyleSpec (Compose's TextStyle).
package app.core;

/**
 * Adds nothing; the wrapped style is handed to VertexStyle's constructor as is.
 */
public class TextLook extends VertexStyle {
    TextLook(androidx.compose.ui.text.TextStyle real) {
        super(real);
    }
}

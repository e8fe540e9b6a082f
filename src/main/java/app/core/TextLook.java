package app.core;

/** Another name for TextStyleSpec (Compose's TextStyle). */
public class TextLook extends VertexStyle {
    TextLook(androidx.compose.ui.text.TextStyle real) {
        super(real);
    }
}

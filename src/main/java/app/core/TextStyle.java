package app.core;

/** Another name for TextStyleSpec (Compose's TextStyle). */
public class TextStyle extends TextStyleSpec {
    TextStyle(androidx.compose.ui.text.TextStyle real) {
        super(real);
    }
}

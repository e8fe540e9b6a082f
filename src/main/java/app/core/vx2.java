package app.core;

/** TextStyleSpec (Compose's TextStyle) under its obfuscated name: the one type that is every name of it. */
public final class vx2 extends TextLook {
    vx2(androidx.compose.ui.text.TextStyle real) {
        super(real);
    }
}

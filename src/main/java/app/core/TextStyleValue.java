/*
 * The final leaf of the style wrapper chain, built by TextStyleSpec.of; it adds nothing to its
 * superclasses.
 */
package app.core;

/** TextStyleSpec (Compose's TextStyle): the one type that is every name of it. */
public final class TextStyleValue extends TextLook {
    TextStyleValue(androidx.compose.ui.text.TextStyle real) {
        super(real);
    }
}

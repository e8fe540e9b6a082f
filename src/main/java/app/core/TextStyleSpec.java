/*
 * Wraps a Compose TextStyle so that the app's several style types share one base. of always builds
 * the most derived wrapper, TextStyleValue, so a single instance fits every subtype. real accepts
 * either a wrapper or a bare TextStyle. Equality and hashing both come from the wrapped style.
 */
package app.core;

/**
 * Compose's TextStyle as the lowered code types it (the real class is final): the real style, and
 * the files' other names for the type as subclasses (VertexStyle, TextLook, TextStyleValue, QueryOptions).
 */
public class TextStyleSpec {
    public final androidx.compose.ui.text.TextStyle real;

    TextStyleSpec(androidx.compose.ui.text.TextStyle real) {
        this.real = real;
    }

    public static TextStyleValue of(androidx.compose.ui.text.TextStyle style) {
        return new TextStyleValue(style);
    }

    /** The real style of a wrapped one; null stays null. */
    public static androidx.compose.ui.text.TextStyle real(Object style) {
        // Any value that is neither a wrapper, a TextStyle nor null throws ClassCastException.
        return style instanceof TextStyleSpec ? ((TextStyleSpec) style).real : (androidx.compose.ui.text.TextStyle) style;
    }

    @Override
    public boolean equals(Object other) {
        // Any two subclasses are equal when their styles are equal, for example a TextLook and a
        // TextStyleParams.
        return other instanceof TextStyleSpec && real.equals(((TextStyleSpec) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}

// Compose's AnnotatedString (a final class, so held) as BackgroundTextMeasurement measures it.
package app.core;

import androidx.compose.ui.text.AnnotatedString;

public final class AnnotatedStringHolder {
    /**
     * Holds the very instance it was given, neither copied nor checked.
     */
    public final AnnotatedString real;

    public AnnotatedStringHolder(AnnotatedString real) {
        this.real = real;
    }
}

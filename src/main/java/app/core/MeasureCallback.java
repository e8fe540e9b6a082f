// Compose's FontFamily.Resolver (a sealed interface, so held) as the text-measuring copies (BackgroundTextMeasurement) take it; QueryCallback is another name for it.
package app.core;

import androidx.compose.ui.text.font.FontFamily;

public class MeasureCallback {
    /**
     * Held as passed; nothing here checks it, so a null resolver surfaces only where a caller uses
     * it.
     */
    public final FontFamily.Resolver real;

    public MeasureCallback(FontFamily.Resolver real) {
        this.real = real;
    }
}

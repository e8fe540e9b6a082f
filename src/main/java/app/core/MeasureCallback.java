// Compose's FontFamily.Resolver as the text-measuring copies (BackgroundTextMeasurement) take it; QueryCallback is another name for it.
package app.core;

import androidx.compose.ui.text.font.FontFamily;

public interface MeasureCallback extends FontFamily.Resolver {
}

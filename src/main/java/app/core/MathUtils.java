// ui-text's ceilToInt (ParagraphKt) as QueryFactory rounds a text size up.
package app.core;

import androidx.compose.ui.text.ParagraphKt;

public final class MathUtils {
    public static int ceilToInt(float value) {
        // Rounds toward positive infinity: 12.1f gives 13, while 12.0f stays 12.
        return ParagraphKt.ceilToInt(value);
    }
}

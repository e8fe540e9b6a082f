// Compose's Rect.toAndroidRect under the name CalendarActionTask case 14 calls.
package app.core;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.RectHelper_androidKt;

public final class RectUtils {
    /**
     * The conversion to integer bounds, including how fractions are rounded, is entirely the
     * library's toAndroidRect.
     */
    public static android.graphics.Rect toBoundsInfo(Rect rect) {
        return RectHelper_androidKt.toAndroidRect(rect);
    }
}

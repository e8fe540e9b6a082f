/*
 * Stateless singleton over the Android window APIs. It computes a window's height without system
 * bars and forwards fit-insets settings to layout params.
 */
package app.core;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

public final class WindowInsetsHelper {
    public static final WindowInsetsHelper INSTANCE = new WindowInsetsHelper();

    public final int getAvailableHeight(Window window) {
        WindowMetrics metrics = window.getWindowManager().getCurrentWindowMetrics();
        Insets nativePosition = metrics.getWindowInsets().getInsets(WindowInsets.Type.systemBars());
        // Only the top and bottom system-bar insets are subtracted. For example, bounds 2400 tall
        // with a 100 top and 50 bottom inset give 2250.
        return metrics.getBounds().height() - (nativePosition.top + nativePosition.bottom);
    }

    public final void setFitInsetsSides(WindowManager.LayoutParams layoutParams, int flags) {
        layoutParams.setFitInsetsSides(flags);
    }

    public final void setFitInsetsTypes(WindowManager.LayoutParams layoutParams, int types) {
        layoutParams.setFitInsetsTypes(types);
    }
}

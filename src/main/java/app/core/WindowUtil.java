// androidx.core's WindowCompat under the name SystemBarStyler uses.
package app.core;

import android.view.Window;
import androidx.core.view.WindowCompat;

public final class WindowUtil {
    private WindowUtil() {
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}

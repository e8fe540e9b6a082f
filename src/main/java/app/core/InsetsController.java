// androidx.core's WindowInsetsControllerCompat for a window (light status/navigation bar appearance); InsetsControllerApi35/Api30/Legacy are other names for it (the real one picks its own SDK impl).
package app.core;

import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;

public class InsetsController {
    private final WindowInsetsControllerCompat controller;

    public InsetsController(Window window) {
        // The decor view is installed on first request, so building a controller can create the
        // window's view hierarchy early.
        controller = new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    public void setStatusBarsAppearance(boolean light) {
        // true asks for dark status-bar icons to suit a light background; false asks for light
        // icons.
        controller.setAppearanceLightStatusBars(light);
    }

    public void setNavigationBarsAppearance(boolean light) {
        // Same meaning for the navigation bar.
        controller.setAppearanceLightNavigationBars(light);
    }
}

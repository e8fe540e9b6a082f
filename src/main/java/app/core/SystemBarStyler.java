/*
 * Makes a window draw edge to edge and sets the status and navigation bar colours and icon
 * appearance. The insets controller is picked by API level: one for API 35 and above, one for API
 * 30 and above, and a legacy one otherwise.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.Window;
import androidx.core.view.WindowCompat;

public abstract class SystemBarStyler {
    public void applyStyle(ColorPair status, ColorPair nav, Window window, View decorView, boolean statusIsLight, boolean navIsLight) {
        status.getClass();
        nav.getClass();
        window.getClass();
        decorView.getClass();
        // Content is laid out behind the system bars from here on.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // The light flag chooses the pair's alternateColor; otherwise defaultColor is used.
        window.setStatusBarColor(statusIsLight ? status.alternateColor : status.defaultColor);
        window.setNavigationBarColor(navIsLight ? nav.alternateColor : nav.defaultColor);

        InsetsController insetsController;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            insetsController = new InsetsControllerApi35(window);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insetsController = new InsetsControllerApi30(window);
        } else {
            insetsController = new InsetsControllerLegacy(window);
        }

        // Each controller receives the negation of the matching light flag.
        insetsController.setStatusBarsAppearance(!statusIsLight);
        insetsController.setNavigationBarsAppearance(!navIsLight);
    }

    public abstract void configureWindow(Window window);
}

// enableEdgeToEdge's bar update: reads each style's dark mode from the decor's resources and applies both styles to the activity's window.
package app.core;

import android.app.Activity;
import android.view.View;

/**
 * It keeps everything one update needs, so the same object can run again whenever the styles must
 * be re-applied.
 */
public final class BarStyleUpdater implements Runnable {
    private final SystemBarStyler styler;
    private final ColorPair status;
    private final ColorPair nav;
    private final Activity activity;
    private final View decor;

    public BarStyleUpdater(SystemBarStyler styler, ColorPair status, ColorPair nav, Activity activity, View decor) {
        this.styler = styler;
        this.status = status;
        this.nav = nav;
        this.activity = activity;
        this.decor = decor;
    }

    @Override
    public void run() {
        // Dark mode is read from the decor's current resources on every run, so a night-mode
        // switch changes both bar styles; the status style is evaluated before the navigation one.
        styler.applyStyle(status, nav, activity.getWindow(), decor,
                status.detectDarkMode.invoke(decor.getResources()), nav.detectDarkMode.invoke(decor.getResources()));
    }
}

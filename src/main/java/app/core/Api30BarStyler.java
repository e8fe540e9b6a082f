// androidx.activity's EdgeToEdgeApi30: from API 30 the content is laid out into every display cutout.
package app.core;

import android.view.Window;
import android.view.WindowManager;

public class Api30BarStyler extends BaseBarStyler {
    @Override
    public void configureWindow(Window window) {
        // Replaces BaseBarStyler's version entirely, since super is not called. Only the cutout
        // mode on the window's current LayoutParams object changes.
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}

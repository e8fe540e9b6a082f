// androidx.activity's EdgeToEdgeBase: SystemBarStyler below API 30, which leaves the display cutout mode as it is.
package app.core;

import android.view.Window;

public class BaseBarStyler extends SystemBarStyler {
    @Override
    public void configureWindow(Window window) {
    }
}

// InsetsController under the name SystemBarStyler gives it for its SDK branch.
package app.core;

import android.view.Window;

public class InsetsControllerLegacy extends InsetsController {
    /**
     * Only forwards the window; InsetsController does the work.
     */
    public InsetsControllerLegacy(Window window) {
        super(window);
    }
}

// InsetsController under the name SystemBarStyler gives it for its SDK branch.
package app.core;

import android.view.Window;

public class InsetsControllerApi35 extends InsetsController {
    /**
     * Hands the window to InsetsController unchanged and adds nothing.
     */
    public InsetsControllerApi35(Window window) {
        super(window);
    }
}

// InsetsController under the name SystemBarStyler gives it for its SDK branch.
package app.core;

import android.view.Window;

public class InsetsControllerApi30 extends InsetsController {
    /**
     * Passes the window up unchanged; all behaviour comes from InsetsController.
     */
    public InsetsControllerApi30(Window window) {
        super(window);
    }
}

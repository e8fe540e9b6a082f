// The inbox button's click (AppStateAction 18, the inbox opened): another name for AppStateAction.
package app.core;

import ru.solvonia.gosha.GoshaApp;

public class AppLambda extends AppStateAction {
    public AppLambda(GoshaApp app, byte mode) {
        super(app, mode);
    }
}

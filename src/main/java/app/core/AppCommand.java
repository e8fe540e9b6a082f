// AppStateAction under the name ComposeLambda gives it (1, 19: the inbox cleared).
package app.core;

import ru.solvonia.gosha.GoshaApp;

public class AppCommand extends AppStateAction {
    public AppCommand(GoshaApp app, byte mode) {
        super(app, mode);
    }
}

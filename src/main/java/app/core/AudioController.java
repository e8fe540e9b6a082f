// The chat view model under the name most Java callers use; ChatViewModel holds the body.
package app.core;

import ru.solvonia.gosha.GoshaApp;

public class AudioController extends ChatViewModel {
    public AudioController(GoshaApp app) {
        super(app);
    }
}

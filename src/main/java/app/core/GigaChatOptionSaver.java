// The GigaChat section's choices, stored in settings and shown: kind 2 the auto-format switch (auto_format), kind 4 the model (model).
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import ru.solvonia.gosha.GoshaApp;

public final class GigaChatOptionSaver implements ValueCallback {
    private final GoshaApp app;
    private final MutableState state;
    private final byte kind;

    public GigaChatOptionSaver(GoshaApp app, MutableState state, byte kind) {
        this.app = app;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object accept(Object value) {
        // Only kind 2 is the switch; every other kind is saved as the model string.
        if (kind == 2) {
            // A value that is not a Boolean fails the cast before anything is written. apply
            // changes the in-memory preferences at once and writes them to disk in the background.
            app.getSettings().prefs.edit().putBoolean("auto_format", (Boolean) value).apply();
        } else {
            // putString with a null value removes the model key rather than storing null.
            app.getSettings().prefs.edit().putString("model", (String) value).apply();
        }
        // The state changes only after the edit is applied, so the screen never shows a choice
        // that the preferences do not hold.
        state.setValue(value);
        return Unit.INSTANCE;
    }
}

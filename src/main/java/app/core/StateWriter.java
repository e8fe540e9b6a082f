// A text field's onValueChange that writes the typed text into its state (the Yandex login, kind 26, and app password, kind 27).
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StateWriter implements Consumer {
    private final MutableState state;

    public StateWriter(MutableState state, byte kind) {
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        // The text is stored exactly as typed, with no trimming, so spaces around a login or
        // password reach the state and whoever reads it later.
        state.setValue(value);
        return Unit.INSTANCE;
    }
}

// A text field's onValueChange: writes the typed text into its state (kind 28: the GigaChat key field).
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class TextStateSetter implements Consumer {
    private final MutableState state;

    /**
     * kind has no effect on behaviour; only the state is kept.
     */
    public TextStateSetter(MutableState state, byte kind) {
        this.state = state;
    }

    @Override
    public Object accept(Object value) {
        // Each value replaces the state as it arrives, without being trimmed or checked.
        state.setValue(value);
        // Unit is returned because the field's callback is a Kotlin function.
        return Unit.INSTANCE;
    }
}

// The GigaChat section's flag clicks: kind 27 "Заменить ключ" turns the replace mode on, kind 28 toggles manual key input.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ReplaceKeyAction implements ClickAction {
    private final MutableState state;
    private final byte kind;

    public ReplaceKeyAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object run() {
        // Kind 27 always sets true, so repeated clicks keep replace mode on; any other kind flips
        // the current value, which must be a non-null Boolean or the unboxing throws.
        state.setValue(kind == 27 ? Boolean.TRUE : !(Boolean) state.getValue());
        return Unit.INSTANCE;
    }
}

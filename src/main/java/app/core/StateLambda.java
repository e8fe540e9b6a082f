// A click that resets one snapshot state: kind 22 clears the note id the tab frame hands the notes tab, kind 23 the settings' open-contact flag.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public class StateLambda implements ClickAction {
    public final MutableState state;
    public final byte kind;

    public StateLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object run() {
        state.setValue(kind == 23 ? Boolean.FALSE : null);
        return Unit.INSTANCE;
    }
}

// The size handler of UiStateAction kind 3 (kind 22): keeps the measured size in the state.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public class ValueLambda implements Consumer {
    public final MutableState state;
    public final byte kind;

    public ValueLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object accept(Object size) {
        state.setValue(size);
        return Unit.INSTANCE;
    }
}

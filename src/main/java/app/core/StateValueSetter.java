// The consent checkbox's onCheckedChange (kind 14): the agreed state takes the new value.
package app.core;

import kotlin.Unit;

public final class StateValueSetter implements Lambda1 {
    private final MutableStateRef state;

    public StateValueSetter(MutableStateRef state, byte kind) {
        this.state = state;
    }

    @Override
    public Object g(Object value) {
        // The checkbox's new value goes into the state unchanged, so the next read of agreed
        // returns exactly what the checkbox reported.
        state.setValue(value);
        return Unit.INSTANCE;
    }
}

// Click on the consent row (kind 14): flips the agreed state.
package app.core;

import kotlin.Unit;

public final class BooleanToggle implements Lambda0 {
    private final MutableStateRef state;

    public BooleanToggle(MutableStateRef state, byte kind) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        // The value is read and then written back negated; a null value would fail the unboxing,
        // so the state must hold a Boolean.
        state.setValue(!(Boolean) state.getValue());
        return Unit.INSTANCE;
    }
}

// Click on the consent row (kind 14): flips the agreed state.
package app.core;

import kotlin.Unit;

public final class i4 implements Lambda0 {
    private final MutableStateRef state;

    public i4(MutableStateRef state, byte kind) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        state.setValue(!(Boolean) state.getValue());
        return Unit.INSTANCE;
    }
}

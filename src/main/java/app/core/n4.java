// The consent checkbox's onCheckedChange (kind 14): the agreed state takes the new value.
package app.core;

import kotlin.Unit;

public final class n4 implements tp0 {
    private final pn1 state;

    public n4(pn1 state, byte kind) {
        this.state = state;
    }

    @Override
    public Object g(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}

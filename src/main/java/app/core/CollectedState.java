// The State that Compose's collectAsState gives, as the lowered code types it (MutableValue, ObservedState, StateCell): reads go
// to the real state (produceState's MutableState, which a write also reaches).
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

/**
 * Holds no value of its own: every read goes to real at call time, so it reflects the latest
 * state.
 */
public final class CollectedState implements MutableValue, ObservedState, StateCell {
    private final State real;

    CollectedState(State real) {
        this.real = real;
    }

    @Override
    public Object getValue() {
        return real.getValue();
    }

    /**
     * Writes need real to be a MutableState; if real is a read-only State, setValue and component2
     * throw ClassCastException.
     */
    @Override
    public void setValue(Object value) {
        ((MutableState) real).setValue(value);
    }

    @Override
    public Object component1() {
        return getValue();
    }

    @Override
    public Function1 component2() {
        return ((MutableState) real).component2();
    }
}

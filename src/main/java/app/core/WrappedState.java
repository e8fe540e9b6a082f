// Compose's State as the lowered code types it: a real State (rememberUpdatedState, animateColorAsState) wrapped.
package app.core;

import androidx.compose.runtime.State;

public class WrappedState implements State<Object> {
    public final State<?> real;

    WrappedState(State<?> real) {
        this.real = real;
    }

    @Override
    public Object getValue() {
        // Reads real's value on every call, so Compose's snapshot reads and recomposition follow
        // the wrapped state.
        return real.getValue();
    }

    @Override
    public boolean equals(Object other) {
        // Two wrappers are equal when they hold equal states, so wrapping the same State twice
        // gives equal values with the same hash.
        return other instanceof WrappedState && real.equals(((WrappedState) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}

// Compose's State as the lowered code types it: a real State (rememberUpdatedState, animateColorAsState) wrapped.
package app.core;

import androidx.compose.runtime.State;

public class zo2 implements State<Object> {
    public final State<?> real;

    zo2(State<?> real) {
        this.real = real;
    }

    @Override
    public Object getValue() {
        return real.getValue();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof zo2 && real.equals(((zo2) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}

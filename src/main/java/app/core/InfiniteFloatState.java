// Compose's State<Float> of an infinite transition: another name for WrappedState.
package app.core;

import androidx.compose.runtime.State;

public class InfiniteFloatState extends WrappedState {
    /**
     * Package-private, so only app.core code wraps a State; the state goes straight to
     * WrappedState.
     */
    InfiniteFloatState(State<?> real) {
        super(real);
    }
}

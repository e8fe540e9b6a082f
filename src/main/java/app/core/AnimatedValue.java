// The mascot's name for animateFloatAsState's State<Float> (WrappedState).
package app.core;

import androidx.compose.runtime.State;

public final class AnimatedValue extends WrappedState {
    /**
     * Package-private, so only code in app.core can make one.
     */
    AnimatedValue(State<?> real) {
        super(real);
    }
}

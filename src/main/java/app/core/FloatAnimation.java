// The mascot's name for an infinite transition's animated Float (InfiniteFloatState, Compose's State<Float>).
package app.core;

import androidx.compose.runtime.State;

/**
 * The constructor is package-private, so only code in app.core can wrap a State this way.
 */
public final class FloatAnimation extends InfiniteFloatState {
    FloatAnimation(State<?> real) {
        super(real);
    }
}

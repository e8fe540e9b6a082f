// The mascot's name for animateFloatAsState's State<Float> (zo2).
package app.core;

import androidx.compose.runtime.State;

public final class AnimatedValue extends zo2 {
    AnimatedValue(State<?> real) {
        super(real);
    }
}

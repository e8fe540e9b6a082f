// The mascot's name for an infinite transition's animated Float (tz0, Compose's State<Float>).
package app.core;

import androidx.compose.runtime.State;

public final class FloatAnimation extends tz0 {
    FloatAnimation(State<?> real) {
        super(real);
    }
}

// Compose's State<Float> of an infinite transition under its short name: another name for zo2.
package app.core;

import androidx.compose.runtime.State;

public class tz0 extends zo2 {
    tz0(State<?> real) {
        super(real);
    }
}

// Compose's AnimationScope as AnimationStep (the snap animation's frame lambdas) reads it: valueState is its value's state, stop its cancelAnimation.
package app.core;

import androidx.compose.runtime.State;

public final class AnimationScope {
    public final androidx.compose.animation.core.AnimationScope real;
    public final State valueState;

    public AnimationScope(androidx.compose.animation.core.AnimationScope real) {
        this.real = real;
        // Fetched once in the constructor through PrivateFields under the field name
        // value$delegate; every later read of valueState uses that same object.
        this.valueState = PrivateFields.get(real, "value$delegate");
    }

    public void stop() {
        real.cancelAnimation();
    }
}

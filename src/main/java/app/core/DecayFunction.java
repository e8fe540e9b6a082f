// Compose foundation's ScrollScope as AnimationStep (the snap animation's frame lambdas) scrolls by it: compute is scrollBy, giving the part consumed.
package app.core;

import androidx.compose.foundation.gestures.ScrollScope;

public interface DecayFunction extends ScrollScope {
    /**
     * A result smaller than delta means part of it went unconsumed, for example at a scroll bound.
     */
    default float compute(float delta) {
        return scrollBy(delta);
    }
}

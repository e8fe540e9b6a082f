// Compose's rememberInfiniteTransition and InfiniteTransition.animateFloat under the mascot's names.
package app.core;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.runtime.Composer;

public final class TransitionAnimations {
    private TransitionAnimations() {
    }

    /**
     * The trailing 0 is an empty defaults mask, so the label passed in is always used.
     */
    public static LoopingTransition rememberLooping(String label, Composer composer, int changed) {
        return new LoopingTransition(InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0));
    }

    public static FloatAnimation animateFloat(LoopingTransition transition, float initialValue, float targetValue, InfiniteRepeatableSpec<Float> spec,
            String label, Composer composer, int changed, int defaults) {
        // Unwraps the transition, passes both masks unchanged and wraps the returned state, so
        // every call yields a new FloatAnimation around the library's state.
        return new FloatAnimation(InfiniteTransitionKt.animateFloat(transition.real, initialValue, targetValue, spec, label, composer, changed, defaults));
    }
}

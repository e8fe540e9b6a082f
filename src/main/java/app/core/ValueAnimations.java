// Compose's animateFloatAsState under the mascot's name (defaults mask as the real one: 4 threshold, 16 finished listener).
package app.core;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;

public final class ValueAnimations {
    private ValueAnimations() {
    }

    public static AnimatedValue animateTo(float targetValue, AnimationSpec<Float> spec, String label, Composer composer, int changed, int defaults) {
        // The visibility threshold is fixed at 0.01 and no finished listener is passed. The
        // library's state is wrapped in AnimatedValue, and defaults must follow the library's own
        // bit layout.
        return new AnimatedValue(AnimateAsStateKt.animateFloatAsState(targetValue, spec, 0.01f, label, null, composer, changed, defaults));
    }
}

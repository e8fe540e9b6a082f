// Compose foundation's UpdatableAnimationState (the value ContentInViewNode animates to zero) as its copy (DragAnimator) makes it.
package app.core;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.gestures.UpdatableAnimationState;

public final class AnimationTracker {
    /**
     * The foundation state itself, public so callers use its own methods. This class adds nothing
     * beyond building it from a spec.
     */
    public final UpdatableAnimationState real;

    public AnimationTracker(AnimationSpec spec) {
        real = new UpdatableAnimationState(spec);
    }
}

// androidx.core's Impl21 listener's update listener (Impl21OnApplyWindowInsetsListener$1, package-private; made by reflection without the listener it never reads): each frame interpolates the insets and dispatches the progress.
package app.core;

import android.animation.ValueAnimator;
import android.view.View;

public final class InsetsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ValueAnimator.AnimatorUpdateListener real;

    public InsetsUpdateListener(InsetsAnimation animation, WindowInsetsCompat target, WindowInsetsCompat start, int typeMask, View view) {
        // Arguments pass in the order received, after a null outer listener; each app wrapper is
        // unwrapped to its androidx value.
        real = PrivateFields.construct(InsetsAnimations.IMPL21 + "$Impl21OnApplyWindowInsetsListener$1", null, animation.real, target.real, start.real, typeMask, view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Runs once per animator frame; the library's listener reads the animated fraction,
        // interpolates the insets and dispatches the progress.
        real.onAnimationUpdate(animator);
    }
}

// androidx.core's Impl21 listener's start (Impl21OnApplyWindowInsetsListener$3, package-private; made by reflection without the listener it never reads): dispatches the start with the bounds, then starts the animator.
package app.core;

import android.animation.ValueAnimator;
import android.view.View;

public final class InsetsAnimationStarter implements Runnable {
    private final Runnable real;

    public InsetsAnimationStarter(View view, InsetsAnimation animation, InsetsBounds bounds, ValueAnimator animator) {
        // Arguments follow the inner class's constructor: a null outer listener, then the view,
        // the compat animation, the compat bounds and the animator.
        real = PrivateFields.construct(InsetsAnimations.IMPL21 + "$Impl21OnApplyWindowInsetsListener$3", null, view, animation.real, bounds.real, animator);
    }

    @Override
    public void run() {
        // Delegates fully, so the start dispatch and the animator start both happen inside the
        // library's runnable.
        real.run();
    }
}

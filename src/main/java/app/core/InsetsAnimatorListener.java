// androidx.core's Impl21 listener's end listener (Impl21OnApplyWindowInsetsListener$2, package-private; made by reflection without the listener it never reads): at the end, the fraction 1 and the end dispatched.
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class InsetsAnimatorListener extends AnimatorListenerAdapter {
    private final AnimatorListenerAdapter real;

    public InsetsAnimatorListener(View view, InsetsAnimation animation) {
        // Order matters: the inner class takes the compat animation before the view, the reverse
        // of this constructor.
        real = PrivateFields.construct(InsetsAnimations.IMPL21 + "$Impl21OnApplyWindowInsetsListener$2", null, animation.real, view);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only the end is forwarded; start, cancel and repeat fall to AnimatorListenerAdapter's
        // empty defaults.
        real.onAnimationEnd(animator);
    }
}

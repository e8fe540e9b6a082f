// androidx.core's WindowInsetsAnimationCompat (a final class, so held) as the insets-animation copy makes it; controller is its Impl, through which the copy sets the fraction (setTarget) and reads the duration (getDuration).
package app.core;

import android.view.animation.Interpolator;
import androidx.core.view.WindowInsetsAnimationCompat;

public final class InsetsAnimation {
    public final WindowInsetsAnimationCompat real;
    /**
     * Points at this same instance, so code that goes through controller reaches setTarget and
     * getDuration here.
     */
    public final InsetsAnimation controller = this;

    public InsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        // The compat animation fixes its type mask, interpolator and duration at creation; none
        // can change afterwards.
        real = new WindowInsetsAnimationCompat(typeMask, interpolator, durationMillis);
    }

    public void setTarget(float fraction) {
        // Sets the progress fraction, from 0 to 1, that insets callbacks read back during the
        // animation.
        real.setFraction(fraction);
    }

    public long getDuration() {
        return real.getDurationMillis();
    }
}

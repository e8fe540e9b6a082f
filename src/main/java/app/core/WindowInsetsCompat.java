// androidx.core's WindowInsetsCompat (WindowState) as WindowInsetsAnimator (the WindowInsetsAnimationCompat.Impl21 listener copy) names it: fromWindowInsets is toWindowInsetsCompat, insets its Impl (WindowState.impl).
package app.core;

import android.view.View;
import android.view.WindowInsets;

/**
 * Adds nothing to WindowState's equality: two of these compare equal exactly when the wrapped
 * androidx insets do.
 */
public final class WindowInsetsCompat extends WindowState {
    /**
     * Set after WindowState's constructor has assigned impl, so it is the same InsetsState object,
     * never a second one.
     */
    public final InsetsState insets = impl;

    WindowInsetsCompat(androidx.core.view.WindowInsetsCompat real) {
        super(real);
    }

    public static WindowInsetsCompat fromWindowInsets(WindowInsets insets, View view) {
        // Each call makes a new wrapper, so callers comparing results must use equals rather than
        // identity.
        return new WindowInsetsCompat(androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }

    /** The held insets; null stays null. */
    static WindowInsetsCompat of(androidx.core.view.WindowInsetsCompat real) {
        return real == null ? null : new WindowInsetsCompat(real);
    }
}

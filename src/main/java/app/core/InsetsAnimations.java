// androidx.core's WindowInsetsAnimationCompat.Impl21 statics (package-private, reached by reflection) as the insets-animation copy calls them: getCallback, dispatchAnimation (dispatchOnPrepare) and the interpolators (our version has one for all bars, DEFAULT_INSET_INTERPOLATOR).
package app.core;

import android.view.View;
import android.view.animation.Interpolator;
import androidx.core.view.WindowInsetsAnimationCompat;

public final class InsetsAnimations {
    /**
     * The binary name uses $ because Impl21 is a nested class, and Class.forName needs that form.
     */
    static final String IMPL21 = "androidx.core.view.WindowInsetsAnimationCompat$Impl21";

    /**
     * Read once when this class initialises; if a lookup throws, the class fails to initialise and
     * later uses throw NoClassDefFoundError.
     */
    public static final Interpolator IME_SHOW_INTERPOLATOR = interpolator("SHOW_IME_INTERPOLATOR");
    public static final Interpolator IME_HIDE_INTERPOLATOR = interpolator("HIDE_IME_INTERPOLATOR");
    public static final Interpolator SHOW_INTERPOLATOR = interpolator("DEFAULT_INSET_INTERPOLATOR");
    /**
     * The same object as SHOW_INTERPOLATOR, so hide and show animations use one interpolator.
     */
    public static final Interpolator HIDE_INTERPOLATOR = SHOW_INTERPOLATOR;

    public static InsetsHolder getCallback(View view) {
        WindowInsetsAnimationCompat.Callback callback = PrivateFields.call(impl21(), "getCallback", view);
        // null when the view has no compat callback; otherwise the callback is wrapped with the
        // insets last dispatched to it.
        return callback == null ? null : new InsetsHolder(callback);
    }

    public static void dispatchAnimation(View view, InsetsAnimation animation, WindowInsetsCompat insets, boolean stopDispatch) {
        // The wrapped compat insets are converted to platform WindowInsets before the prepare
        // call.
        PrivateFields.call(impl21(), "dispatchOnPrepare", view, animation.real, insets.real.toWindowInsets(), stopDispatch);
    }

    private static Interpolator interpolator(String name) {
        return PrivateFields.get(impl21(), name);
    }

    private static Class<?> impl21() {
        try {
            // Looked up on every call; ClassNotFoundException becomes an unchecked
            // IllegalStateException, so callers need no throws clause.
            return Class.forName(IMPL21);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

// androidx.core's WindowInsetsAnimationCompat.Callback as the insets-animation copy (WindowInsetsAnimator) holds it: the real callback, and insets, those it was last dispatched (its package-private mDispachedInsets, read by reflection when held).
package app.core;

import android.view.WindowInsets;
import androidx.core.view.WindowInsetsAnimationCompat;

public final class InsetsHolder {
    public final WindowInsetsAnimationCompat.Callback real;
    public final WindowInsetsCompat insets;

    public InsetsHolder(WindowInsetsAnimationCompat.Callback real) {
        this.real = real;
        // Reads the private field by its exact spelling, once at construction, so later dispatches
        // do not update this holder.
        WindowInsets dispatched = PrivateFields.get(real, "mDispachedInsets");
        // null when nothing has been dispatched; otherwise the platform insets are wrapped as
        // androidx compat insets, then as the app's type.
        this.insets = dispatched == null ? null : WindowInsetsCompat.of(androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(dispatched));
    }
}

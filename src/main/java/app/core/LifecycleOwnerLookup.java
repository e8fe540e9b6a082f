/*
 * Finds the nearest LifecycleOwner set on the view or one of its ancestors, and returns null when
 * none of them has one.
 */
package app.core;

import android.view.View;

/** AndroidX's ViewTreeLifecycleOwner.get (the nearest LifecycleOwner of a view) under the name MainActivity uses. */
public final class LifecycleOwnerLookup {
    private LifecycleOwnerLookup() {
    }

    public static androidx.lifecycle.LifecycleOwner find(View view) {
        return androidx.lifecycle.ViewTreeLifecycleOwner.get(view);
    }
}

/*
 * Finds the nearest ViewModelStoreOwner set on the view or on one of its ancestors, or null when
 * none of them has one.
 */
package app.core;

import android.view.View;

/** AndroidX's ViewTreeViewModelStoreOwner.get (the nearest ViewModelStoreOwner of a view) under the name MainActivity uses. */
public final class ViewModelStoreOwnerLookup {
    private ViewModelStoreOwnerLookup() {
    }

    public static androidx.lifecycle.ViewModelStoreOwner find(View view) {
        return androidx.lifecycle.ViewTreeViewModelStoreOwner.get(view);
    }
}

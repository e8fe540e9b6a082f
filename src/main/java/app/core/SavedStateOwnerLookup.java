/*
 * A static lookup with a private constructor: find returns the owner set on the view or on its
 * nearest ancestor, or null when none is set.
 */
package app.core;

import android.view.View;

/** AndroidX's ViewTreeSavedStateRegistryOwner.get (the nearest SavedStateRegistryOwner of a view) under the name MainActivity uses. */
public final class SavedStateOwnerLookup {
    private SavedStateOwnerLookup() {
    }

    public static androidx.savedstate.SavedStateRegistryOwner find(View view) {
        return androidx.savedstate.ViewTreeSavedStateRegistryOwner.get(view);
    }
}

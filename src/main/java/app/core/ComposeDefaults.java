/*
 * Holds one wrap-content layout-params object, created when the class loads and shared by every
 * caller.
 */
package app.core;

import android.view.ViewGroup;

/** activity-compose's DefaultActivityContentLayoutParams (wrap content) under the name MainActivity uses. */
public final class ComposeDefaults {
    public static final ViewGroup.LayoutParams layoutParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private ComposeDefaults() {
    }
}

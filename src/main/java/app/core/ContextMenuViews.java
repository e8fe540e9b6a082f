// Foundation 1.9's DefaultTextContextMenuDropdown (the text context menu's dropdown for a session and its data, ComposeLambda 10 and 11), which the pinned foundation 1.7.6 lacks: reached by its name by reflection.
package app.core;

import androidx.compose.runtime.Composer;

public final class ContextMenuViews {
    public static void menu(Object session, Object data, Composer composer, int changed) {
        try {
            // The class is found by name on each call, and composer and changed go last, as a
            // composable's trailing arguments.
            PrivateFields.call(Class.forName("androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt"),
                    "DefaultTextContextMenuDropdown", session, data, composer, changed);
        } catch (ClassNotFoundException e) {
            // A missing class becomes IllegalStateException, so a foundation without the dropdown
            // fails when the first menu is drawn, not at startup.
            throw new IllegalStateException(e);
        }
    }
}

// Foundation's BringIntoViewResponderNode as CalendarActionTask case 3 calls it: computeRequest is its private localRect (the child's bounds in this node, or null), reached by reflection.
package app.core;

import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function0;

public final class RequesterNode {
    /**
     * The member is named by a string, so a library that renames it or changes its parameters
     * fails this call only at runtime, where the compiler cannot check it.
     */
    public static Rect computeRequest(BringIntoViewResponderNode node, LayoutCoordinates childCoordinates, Function0 boundsProvider) {
        return PrivateFields.call(BringIntoViewResponderNode.class, "bringChildIntoView$localRect", node, childCoordinates, boundsProvider);
    }
}

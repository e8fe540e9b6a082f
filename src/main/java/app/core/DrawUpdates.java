// Compose's DrawModifierNodeKt (invalidateDraw) under the name ShadowModifier calls.
package app.core;

import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.DrawModifierNodeKt;

public final class DrawUpdates {
    /**
     * Schedules only the node's draw pass to run again; measurement and layout are not redone.
     */
    public static void invalidateDraw(DrawModifierNode node) {
        DrawModifierNodeKt.invalidateDraw(node);
    }
}

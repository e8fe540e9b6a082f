// Compose's DelegatableNodeKt.invalidateSubtree (invalidate a node) under the name ShadowModifier calls.
package app.core;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;

public final class NodeUpdates {
    public static void invalidateNode(DelegatableNode node) {
        // invalidateSubtree makes Compose redo layout, drawing and the rest for this node's layout
        // node and every node below it.
        DelegatableNodeKt.invalidateSubtree(node);
    }
}

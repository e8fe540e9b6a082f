// Compose's DelegatingNode (a Modifier.Node that can hand parts of its work to other nodes): the base MinSizeNode and ProgressNode extend; attachNode is its delegate.
package app.core;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatingNode;

public abstract class NodeBase extends DelegatingNode {
    /**
     * A public, final wrapper of DelegatingNode's protected delegate. It returns the node it was
     * given, now attached as a delegate, so the caller keeps it typed.
     */
    public final <T extends DelegatableNode> T attachNode(T node) {
        return delegate(node);
    }
}

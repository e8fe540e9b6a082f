/*
 * Wraps a LayoutNode so that callers can walk up the layout tree and reach a node's inner
 * coordinator through the library's internal accessors.
 */
package app.core;

import androidx.compose.ui.node.LayoutNode;

/**
 * Compose's LayoutNode (internal in compose-ui), which LicenseRepository's node chain calls UiNode
 * (the other files' UiNode is a Modifier.Node): its parent and its chain's inner coordinator.
 */
public final class UiLayoutNode {
    public final LayoutNode real;

    public UiLayoutNode(LayoutNode real) {
        this.real = real;
    }

    public UiLayoutNode parentNode() {
        LayoutNode parent = real.getParent$ui_release();
        // A root has no parent, so null ends an upward walk. Each step makes a new wrapper, and
        // wrappers compare by identity, not by node.
        return parent == null ? null : new UiLayoutNode(parent);
    }

    public Nodes getNodes() {
        return new Nodes();
    }

    /** The layout node's own NodeChain. */
    public final class Nodes {
        public InnerCoordinator getInnerCoordinator() {
            return new InnerCoordinator(real.getNodes$ui_release().getInnerCoordinator$ui_release());
        }
    }
}

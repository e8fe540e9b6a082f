/*
 * Wraps Compose's innermost node coordinator, either built fresh for a layout node or held around
 * an existing one, and exposes its tail modifier node.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.InnerNodeCoordinator;

/** Compose's InnerNodeCoordinator: a layout node's innermost coordinator, which holds the chain's tail node. */
public final class InnerCoordinator extends Coordinator {
    public InnerCoordinator(UiLayoutNode layoutNode) {
        super(new InnerNodeCoordinator(layoutNode.real));
    }

    InnerCoordinator(InnerNodeCoordinator real) {
        super(real);
    }

    public Modifier.Node getTail() {
        return ((InnerNodeCoordinator) real).getTail();
    }
}

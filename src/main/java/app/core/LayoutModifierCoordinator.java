/*
 * Keeps Compose's LayoutModifierNodeCoordinator as the real of the app's Coordinator. Through it,
 * app code can read the layout modifier node the coordinator measures with, and swap it for
 * another.
 */
package app.core;

import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.LayoutModifierNodeCoordinator;

/** Compose's LayoutModifierNodeCoordinator: the coordinator a layout modifier node measures through. */
public final class LayoutModifierCoordinator extends Coordinator {
    public LayoutModifierCoordinator(UiLayoutNode layoutNode, LayoutModifierNode layoutModifier) {
        super(new LayoutModifierNodeCoordinator(layoutNode.real, layoutModifier));
    }

    LayoutModifierCoordinator(LayoutModifierNodeCoordinator real) {
        super(real);
    }

    public LayoutModifierNode getLayoutModifier() {
        return ((LayoutModifierNodeCoordinator) real).getLayoutModifierNode();
    }

    /**
     * setLayoutModifierNode$ui_release is internal to Compose UI, and it replaces the node this
     * coordinator measures through.
     */
    public void updateLayoutModifier(LayoutModifierNode layoutModifier) {
        ((LayoutModifierNodeCoordinator) real).setLayoutModifierNode$ui_release(layoutModifier);
    }
}

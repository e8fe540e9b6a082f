// Compose's ComposeUiNode.Constructor under the name LayoutNodes.CONSTRUCTOR.
package app.core;

public final class LayoutNodes {
    /**
     * Holds the same value as LayoutConstants' CompositeSpec fields, CompositeSpec.LAYOUT_NODE.
     */
    public static final CompositeSpec CONSTRUCTOR = CompositeSpec.LAYOUT_NODE;

    private LayoutNodes() {
    }
}

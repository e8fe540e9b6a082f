// Compose's ComposeUiNode.Constructor under the name LayoutNodes.CONSTRUCTOR.
package app.core;

public final class LayoutNodes {
    public static final NodeFactory CONSTRUCTOR = CompositeSpec.LAYOUT_NODE;

    private LayoutNodes() {
    }
}

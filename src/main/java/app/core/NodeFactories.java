// Compose's ComposeUiNode.Constructor (the inlined Layout's node factory) under the name ReferralInfoContent gives it.
package app.core;

public final class NodeFactories {
    /**
     * Reads CompositeSpec.LAYOUT_NODE once, when the class loads; both names refer to the same
     * object.
     */
    public static final CompositeSpec layoutNode = CompositeSpec.LAYOUT_NODE;
}

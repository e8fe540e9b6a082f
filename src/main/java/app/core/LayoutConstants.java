/*
 * Gathers, as static fields, the layout node factory, the node setters, the node's initial update
 * block and the default alignments that layout calls need. The seven CompositeSpec fields all hold
 * CompositeSpec.LAYOUT_NODE, so every alias yields the same factory. Rows centre their children
 * vertically, and columns align theirs to the start.
 */
package app.core;

/** The inlined Layout's constants: ComposeUiNode.Constructor and setters, and row/column alignments. */
public final class LayoutConstants {
    public static final CompositeSpec compositeSpec = CompositeSpec.LAYOUT_NODE;
    public static final CompositeSpec COMPOSITE_SPEC = CompositeSpec.LAYOUT_NODE;
    public static final CompositeSpec NODE_FACTORY = CompositeSpec.LAYOUT_NODE;
    public static final CompositeSpec nodeFactory = CompositeSpec.LAYOUT_NODE;
    public static final CompositeSpec nodeConstructor = CompositeSpec.LAYOUT_NODE;
    public static final CompositeSpec nodeSetter = CompositeSpec.LAYOUT_NODE;
    public static final CompositeSpec ROOT = CompositeSpec.LAYOUT_NODE;
    public static final NodeSetter setMeasurePolicy = NodeSetter.SET_MEASURE_POLICY;
    public static final NodeSetter setLocals = NodeSetter.SET_LOCALS;
    public static final NodeSetter setKeyHash = NodeSetter.SET_KEY_HASH;
    public static final NodeSetter setModifier = NodeSetter.SET_MODIFIER;
    public static final UpdateBlock initNode = UpdateBlock.NODE_CHECK;
    public static final VerticalBias rowAlignment = Placement.alignCenterVertically;
    public static final HorizontalBias columnAlignment = Placement.alignStart;

    /**
     * The constructor is private and nothing inside creates an instance, so the class only carries
     * constants.
     */
    private LayoutConstants() {
    }
}

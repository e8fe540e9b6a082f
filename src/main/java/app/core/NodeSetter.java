/*
 * Wraps four of Compose's ComposeUiNode setter functions, one shared instance each, so that a
 * Layout's node update can pass them under any of the interface types the other code expects.
 * invoke hands the node and value to the wrapped function unchanged and returns its result, so
 * behaviour is Compose's own.
 */
package app.core;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/**
 * A setter of Compose's ComposeUiNode (ComposeUiNode.SetMeasurePolicy and the rest), as the
 * inlined Layout passes it to the node update; Placement, Setter, BlockSetter and zy are other
 * names for it (BlockSetter, a class, also holds the lowered code's other two-argument lambdas).
 */
public final class NodeSetter extends BlockSetter implements Placement, Setter, zy {
    static final NodeSetter SET_MEASURE_POLICY = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    static final NodeSetter SET_LOCALS = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    static final NodeSetter SET_KEY_HASH = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    static final NodeSetter SET_MODIFIER = new NodeSetter(ComposeUiNode.Companion.getSetModifier());

    private final Function2 real;

    /**
     * Private: only the four static setters exist, each built once when the class loads.
     */
    private NodeSetter(Function2 real) {
        this.real = real;
    }

    @Override
    public Object invoke(Object node, Object value) {
        // The wrapped function is raw, so a node or value of the wrong type fails inside it with
        // ClassCastException.
        return real.invoke(node, value);
    }
}

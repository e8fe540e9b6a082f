/*
 * A single stateless factory that fetches Compose's node constructor and builds a fresh UI node on
 * every invoke.
 */
package app.core;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** Compose's ComposeUiNode.Constructor, the node factory of the inlined Layout; om0 and Factory are other names for it. */
public final class CompositeSpec implements Function0<Object>, om0, Factory, NodeConstructor {
    /**
     * One shared instance is enough because invoke reads no fields.
     */
    static final CompositeSpec LAYOUT_NODE = new CompositeSpec();

    private CompositeSpec() {
    }

    @Override
    public Object invoke() {
        return ComposeUiNode.Companion.getConstructor().invoke();
    }
}

package app.core;

import androidx.compose.ui.node.ComposeUiNode;

/** Compose's ComposeUiNode.Companion, which the inlined Layout touches before it emits a node. */
public final class Tracer {
    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion shared = INSTANCE;
    public static final ComposeUiNode.Companion instance = INSTANCE;
    public static final ComposeUiNode.Companion springDefault = INSTANCE;

    private Tracer() {
    }
}

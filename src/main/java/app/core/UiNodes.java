// Compose's ComposeUiNode companion (the inlined Layout reads it before emitting a node).
package app.core;

import androidx.compose.ui.node.ComposeUiNode;

public final class UiNodes {
    /**
     * The library's own companion object, held in a static field for callers that read it that
     * way.
     */
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;
}

// ComposeUiNode.Companion (UiNodes) under the name ChatMenuAction reads.
package app.core;

import androidx.compose.ui.node.ComposeUiNode;

public final class Diagnostics {
    /**
     * Read once at class load; it is the very object UiNodes.COMPANION holds.
     */
    public static final ComposeUiNode.Companion DEFAULT = UiNodes.COMPANION;
}

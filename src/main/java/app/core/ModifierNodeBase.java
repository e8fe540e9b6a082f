/*
 * Modifier.Node base that exposes the node's coroutine scope through a final getter; Compose
 * cancels that scope when the node detaches.
 */
package app.core;

import androidx.compose.ui.Modifier;

/** Another name for Compose's Modifier.Node (the node a modifier element creates); getScope is its coroutineScope. */
public abstract class ModifierNodeBase extends Modifier.Node {
    public final kotlinx.coroutines.CoroutineScope getScope() {
        return getCoroutineScope();
    }
}

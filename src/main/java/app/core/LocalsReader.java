// Compose's CompositionLocalConsumerModifierNode (a node that reads composition locals) under the name CenterAlignedLayoutNode implements.
package app.core;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;

/**
 * Adds no members; implementers gain currentValueOf access to composition locals through the
 * inherited interface.
 */
public interface LocalsReader extends CompositionLocalConsumerModifierNode {
}

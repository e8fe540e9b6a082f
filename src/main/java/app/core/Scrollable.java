// ContentInViewNode's CompositionLocalConsumerModifierNode side as its copy (DragAnimator) implements it (it reads LocalBringIntoViewSpec); hasNestedScroll is the node's shouldAutoInvalidate answer, declared by use.
package app.core;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;

/**
 * Extending CompositionLocalConsumerModifierNode is what lets an implementing node read
 * composition locals; hasNestedScroll is the one method it must add.
 */
public interface Scrollable extends CompositionLocalConsumerModifierNode {
    boolean hasNestedScroll();
}

/*
 * Lets subclasses answer the library's isRemoved query through their own isRemovable. The
 * constructor links the new node after prev, which may be null for the first node.
 */
package app.core;

import kotlinx.coroutines.internal.ConcurrentLinkedListNode;

/** kotlinx.coroutines' ConcurrentLinkedListNode; isRemovable is its isRemoved. */
public abstract class LinkedListNode extends ConcurrentLinkedListNode {
    public LinkedListNode(LinkedListNode prev) {
        super(prev);
    }

    public abstract boolean isRemovable();

    @Override
    public boolean isRemoved() {
        return isRemovable();
    }
}

// kotlinx.coroutines' LockFreeLinkedListHead (NodeList's base): isEmpty is its isRemoved.
package app.core;

import kotlinx.coroutines.internal.LockFreeLinkedListHead;

public abstract class SnapshotBase extends LockFreeLinkedListHead {
    public abstract boolean isEmpty();

    /**
     * The head reports itself removed exactly when the subclass reports it is empty, so removal
     * checks follow isEmpty.
     */
    @Override
    public boolean isRemoved() {
        return isEmpty();
    }
}

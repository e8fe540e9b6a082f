/*
 * Holds one LockedNode reference, fixed at construction.
 */
package app.core;

public final class DataHolder {
    public final LockedNode atomicNode;

    public DataHolder(LockedNode lockedNode) {
        this.atomicNode = lockedNode;
    }
}

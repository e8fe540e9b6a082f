/*
 * Keeps iterator state over a PrimitiveHashMap: index walks the slots, lastReturned marks the slot
 * to remove, and expectedModCount guards against changes made elsewhere. readShort instead treats
 * collection as a ByteBuffer.
 */
package app.core;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class HashPrimitiveIterator {

    public Object collection;
    public int index;
    public int expectedModCount;
    public int lastReturned;

    public HashPrimitiveIterator() {
        // Creates the shared ShapeHolder instance on first use, while it is still null.
        if (ShapeHolder.instance == null) {
            ShapeHolder.instance = new ShapeHolder((byte) 11);
        }
    }

    // Leaves the shared holder uninitialized.
    public HashPrimitiveIterator(int unused) {
    }

    public int readShort(final int offset) {
        // Reads the short at lastReturned + offset, but only for offsets below expectedModCount;
        // any other offset yields 0 without touching the buffer.
        if (offset < this.expectedModCount) {
            return ((ByteBuffer) this.collection).getShort(this.lastReturned + offset);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((PrimitiveHashMap) this.collection).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void advanceToNextValid() {
        while (true) {
            int current = this.index;
            // Stops at the first slot from index onward whose presenceArray entry is non-negative,
            // or at length when no such slot is left; skipped slots have negative entries.
            if (current >= ((PrimitiveHashMap) this.collection).length || ((PrimitiveHashMap) this.collection).presenceArray[current] >= 0) {
                break;
            }
            ++this.index;
        }
    }

    public boolean hasNext() {
        return this.index < ((PrimitiveHashMap) this.collection).length;
    }

    public void remove() {
        final PrimitiveHashMap map = (PrimitiveHashMap) this.collection;
        this.checkForComodification();
        // Calling remove before any element is returned, or twice in a row, reaches this state
        // error.
        if (this.lastReturned == -1) {
            Iterators.illegalState("Call next() before removing element from the iterator.");
        } else {
            map.checkIsMutable();
            map.removeEntryAt(this.lastReturned);
            this.lastReturned = -1;
            // Resyncs the expected count after the iterator's own removal, so the next
            // comodification check does not throw.
            this.expectedModCount = map.modCount;
        }
    }
}

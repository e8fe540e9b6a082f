/*
 * Wraps the collection's own iterator, taken once at construction, and forwards hasNext and next
 * to it. An empty collection reports hasNext false at once. Because remove is not overridden,
 * Iterator's default throws UnsupportedOperationException.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;

/** Iterates a collection of enum entries. */
public final class EntriesIterator implements Iterator {
    public final Iterator iterator;
    public final byte kind;

    public EntriesIterator(Collection entries, byte kind) {
        this.iterator = entries.iterator();
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}

/*
 * Each call to iterator adds the new WeakRegistryIterator as a WeakHashMap key with value FALSE.
 * equals treats any two instances as equal, hashCode returns 0 and toString returns "[]", and
 * these results agree with one another. Each of these three methods also registers one or two new
 * iterators as a side effect.
 */
package app.core;

import java.util.Iterator;
import java.util.WeakHashMap;

// Holds no elements; every iterator handed out is only tracked weakly.
public final class WeakRegistry implements Iterable {
    public final WeakHashMap cache = new WeakHashMap();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WeakRegistry)) {
            return false;
        }
        WeakRegistry other = (WeakRegistry) obj;
        iterator();
        other.iterator();
        return true;
    }

    @Override
    public final int hashCode() {
        iterator();
        return 0;
    }

    @Override
    public final Iterator iterator() {
        WeakRegistryIterator iterator = new WeakRegistryIterator();
        this.cache.put(iterator, Boolean.FALSE);
        return iterator;
    }

    @Override
    public final String toString() {
        iterator();
        return "[]";
    }
}

// kotlinx.collections.immutable's PersistentList (as the Compose runtime ships it) under the names the SnapshotStateList copy calls (plus, plusAll, addAt, setAt, getSize...); StateRecord's list. Reads are java.util.AbstractList's over it.
package app.core;

import java.util.AbstractList;
import java.util.Collection;
import kotlin.jvm.functions.Function1;

/**
 * Every edit method returns a new wrapper over a new persistent list and leaves this one as it
 * was, so a list already handed out never changes. AbstractList's own add and set are not
 * overridden, so calling them throws UnsupportedOperationException.
 */
public final class PersistentList extends AbstractList {
    public final androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList list;

    public PersistentList(androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    /**
     * Gives the same count as size(), for callers that read the size as a Kotlin property.
     */
    public int getSize() {
        return list.size();
    }

    public PersistentList plus(Object element) {
        return new PersistentList(list.add(element));
    }

    public PersistentList plusAll(Collection elements) {
        return new PersistentList(list.addAll(elements));
    }

    public PersistentList addAt(int index, Object element) {
        return new PersistentList(list.add(index, element));
    }

    public PersistentList setAt(int index, Object element) {
        return new PersistentList(list.set(index, element));
    }

    public PersistentList removeAt(int index) {
        return new PersistentList(list.removeAt(index));
    }

    /**
     * Unlike AbstractList's removeAll(Collection), which returns a boolean, this overload returns
     * a new list without every element the predicate accepts.
     */
    public PersistentList removeAll(Function1 predicate) {
        return new PersistentList(list.removeAll(predicate));
    }

    public PersistentListBuilder builder() {
        return new PersistentListBuilder(list.builder());
    }
}

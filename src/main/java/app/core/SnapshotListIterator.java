// Compose's StateListIterator (the SnapshotStateList copy's list iterator): java.util.AbstractList's own, over the whole list as a SnapshotSubList.
package app.core;

import java.util.List;
import java.util.ListIterator;

public final class SnapshotListIterator implements ListIterator {
    private final ListIterator iterator;

    public SnapshotListIterator(List list, int index) {
        // The whole list is viewed as a sublist from 0 to its size, so AbstractList's iterator
        // does the walking and every edit goes through the sublist's set, add and remove. index is
        // the starting position, from 0 to size; a value outside that range throws
        // IndexOutOfBoundsException.
        this.iterator = new SnapshotSubList(list, 0, list.size()).listIterator(index);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }

    @Override
    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public Object previous() {
        return iterator.previous();
    }

    @Override
    public int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return iterator.previousIndex();
    }

    @Override
    public void remove() {
        // remove and set are valid only after next or previous, as the AbstractList iterator
        // enforces; otherwise they throw IllegalStateException.
        iterator.remove();
    }

    @Override
    public void set(Object element) {
        iterator.set(element);
    }

    @Override
    public void add(Object element) {
        // The insert goes through the sublist, which grows its own size so later steps stay in
        // line with the list.
        iterator.add(element);
    }
}

// Compose's SubList (the SnapshotStateList copy's subList, and the view its list iterator walks): java.util.AbstractList's own over the list's get/set/add/remove in [from, from + size).
package app.core;

import java.util.AbstractList;
import java.util.List;
import java.util.Objects;

public final class SnapshotSubList extends AbstractList {
    private final List list;
    private final int from;
    /**
     * Not final, because add and remove keep it in step; changes made directly to list do not
     * update it.
     */
    private int size;

    public SnapshotSubList(List list, int fromIndex, int toIndex) {
        this.list = list;
        this.from = fromIndex;
        // toIndex is exclusive, so (list, 2, 5) gives a view of three elements at list positions 2
        // to 4.
        this.size = toIndex - fromIndex;
    }

    @Override
    public Object get(int index) {
        // The index is checked against the view's size and then shifted by from: with from 2,
        // index 0 reads list position 2.
        return list.get(from + Objects.checkIndex(index, size));
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object set(int index, Object element) {
        return list.set(from + Objects.checkIndex(index, size), element);
    }

    @Override
    public void add(int index, Object element) {
        // The bound is size + 1, so index == size is allowed and appends at the end of the view.
        list.add(from + Objects.checkIndex(index, size + 1), element);
        size++;
    }

    @Override
    public Object remove(int index) {
        Object removed = list.remove(from + Objects.checkIndex(index, size));
        // Shrinks only after the list's remove returns, so a throw leaves size unchanged.
        size--;
        return removed;
    }
}

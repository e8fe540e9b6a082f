/*
 * Maps every slice index i to backing index start + i and updates end on each insertion or removal
 * made through the slice, so size is always end - start. Changes made directly to the backing list
 * do not move end. Sub lists are built on the slice itself, so edits made through them pass down
 * through this object and adjust its end as well.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A live view of the range [start, end) of another list. The kind selects
 * which index checks are applied and is passed on to iterators and sub lists.
 */
public final class ListSlice implements List, IteratorMarker {
    /**
     * Any value other than 0 is handed to iterators as 1, and subList passes on 0 or 1 the same
     * way.
     */
    public final byte kind;
    /**
     * May itself be a ListSlice when this slice came from subList, so one edit can pass through
     * several levels.
     */
    public final List list;
    public final int start;
    /**
     * Exclusive, and the only bound that moves.
     */
    public int end;

    public ListSlice(List list, int startIndex, int endIndex, byte kind) {
        this.kind = kind;
        this.list = list;
        this.start = startIndex;
        this.end = endIndex;
    }

    @Override
    public final boolean add(Object element) {
        // Appends just after the slice's last element, not at the end of the backing list: with
        // start 2 and end 5 the element goes to backing index 5 and end becomes 6.
        int index = this.end;
        this.end = index + 1;
        this.list.add(index, element);
        return true;
    }

    @Override
    public final void add(int index, Object element) {
        // No bounds check is made here; the shifted index goes straight to the backing list.
        this.list.add(this.start + index, element);
        this.end++;
    }

    @Override
    public final boolean addAll(Collection elements) {
        elements.getClass();
        int index = this.end;
        this.list.addAll(index, elements);
        // end grows by the collection's size, and the result is true whenever the collection was
        // non-empty.
        int n = elements.size();
        this.end = index + n;
        return n > 0;
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        this.list.addAll(this.start + index, elements);
        int n = elements.size();
        this.end = this.end + n;
        return n > 0;
    }

    @Override
    public final void clear() {
        int end = this.end;
        int start = this.start;
        // Removes from the back so that no removal shifts an index still waiting to be removed:
        // start 2 and end 5 remove 4, then 3, then 2.
        for (int i = end - 1; start <= i; i--) {
            list.remove(i);
        }
        this.end = start;
    }

    @Override
    public final boolean contains(Object element) {
        int end = this.end;
        for (int i = this.start; i < end; i++) {
            // Linear scan of backing indexes start through end - 1 only.
            if (Comparisons.areEqual(this.list.get(i), element)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        elements.getClass();
        for (Object element : elements) {
            // An empty collection yields true.
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        switch (this.kind) {
            case 0:
                // Both branches make the same check, measured against this slice, so index must
                // lie in [0, size()).
                ListChecks.checkElementIndex(index, this);
                break;
            default:
                ListChecks.checkElementIndex(index, this);
                break;
        }
        return this.list.get(this.start + index);
    }

    @Override
    public final int indexOf(Object element) {
        int start = this.start;
        int end = this.end;
        for (int i = start; i < end; i++) {
            if (Comparisons.areEqual(this.list.get(i), element)) {
                // Returned relative to the slice, not to the backing list.
                return i - start;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return this.end == this.start;
    }

    @Override
    public final Iterator iterator() {
        return new BidirectionalListIterator(this, 0, (byte) (this.kind == 0 ? 0 : 1));
    }

    @Override
    public final int lastIndexOf(Object element) {
        int start = this.start;
        int end = this.end;
        // Scans from the back so the last match is the one found.
        for (int i = end - 1; start <= i; i--) {
            Object item = list.get(i);
            if (Comparisons.areEqual(item, element)) {
                return i - start;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return new BidirectionalListIterator(this, 0, (byte) (this.kind == 0 ? 0 : 1));
    }

    @Override
    public final boolean remove(Object element) {
        int end = this.end;
        for (int i = this.start; i < end; i++) {
            if (Comparisons.areEqual(this.list.get(i), element)) {
                // Only the first match is removed.
                this.list.remove(i);
                this.end--;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        elements.getClass();
        int oldEnd = this.end;
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            // Each element of the collection removes at most one match, so a slice [a, a, b] given
            // removeAll([a]) keeps [a, b].
            remove(it.next());
        }
        // True exactly when end moved, that is, when something was removed.
        return oldEnd != this.end;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        elements.getClass();
        int oldEnd = this.end;
        int start = this.start;
        // Walks backward so removals never shift indexes not yet visited; membership is decided by
        // the collection's own contains.
        for (int i = oldEnd - 1; start <= i; i--) {
            if (!elements.contains(list.get(i))) {
                list.remove(i);
                this.end--;
            }
        }
        return oldEnd != this.end;
    }

    @Override
    public final Object remove(int index) {
        switch (this.kind) {
            case 0:
                ListChecks.checkElementIndex(index, this);
                break;
            default:
                ListChecks.checkElementIndex(index, this);
                break;
        }
        Object object = this.list.remove(this.start + index);
        this.end--;
        return object;
    }

    @Override
    public final Object set(int index, Object element) {
        switch (this.kind) {
            case 0:
                ListChecks.checkElementIndex(index, this);
                break;
            default:
                ListChecks.checkElementIndex(index, this);
                break;
        }
        // Replacing an element leaves end unchanged.
        return this.list.set(this.start + index, element);
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        switch (this.kind) {
            case 0:
                // The range is checked against this slice, and the new slice is backed by this
                // one, so edits made through it also adjust this slice's end.
                ListChecks.checkRangeIndexes(this, fromIndex, toIndex);
                return new ListSlice(this, fromIndex, toIndex, (byte) 0);
            default:
                ListChecks.checkRangeIndexes(this, fromIndex, toIndex);
                return new ListSlice(this, fromIndex, toIndex, (byte) 1);
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        array.getClass();
        return CollectionArrays.toTypedArray(this, array);
    }

    @Override
    public final Object[] toArray() {
        return CollectionArrays.toObjectArray(this);
    }

    @Override
    public final ListIterator listIterator(int index) {
        // The starting index is passed on without a check here.
        return new BidirectionalListIterator(this, index, (byte) (this.kind == 0 ? 0 : 1));
    }
}

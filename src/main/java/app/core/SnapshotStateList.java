/*
 * Implements java.util.List, plus Parcelable, on a chain of snapshot state records, each holding a
 * persistent list in policy and two counters. Reads take the current record through
 * Closeables.current. Mutators read the list and readerCount under structureLock, build the new
 * persistent list outside any lock, then call tryUpdate on the writable record under
 * SnapshotKt.lock. clear, retainAll and addAll at an index take other paths. Iterators and
 * sub-lists are separate views over this list.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Snapshot-aware mutable list. Reads go through the current state record; writes build a new
 * persistent list and retry until the record update succeeds.
 */
public final class SnapshotStateList implements Parcelable, StateObject, List, RandomAccess, IteratorMarker {
    /**
     * Parcel side: writeToParcel writes a count and then each element, for this creator to read
     * back.
     */
    public static final Parcelable.Creator<SnapshotStateList> CREATOR = new SnapshotStateListCreator();
    /**
     * Head of the record chain; attach pushes new records in front of it.
     */
    public StateRecord state;

    public SnapshotStateList(PersistentList list) {
        Snapshot current = SnapshotKt.currentSnapshot();
        // The first record is tagged with the current snapshot's id.
        StateRecord stateRecord = new StateRecord(current.getId(), list);
        if (!(current instanceof GlobalSnapshot)) {
            // Inside a non-global snapshot, a second record with id 1 holding the same list is
            // linked behind the first.
            stateRecord.setNext$runtime_release(new StateRecord(1L, list));
        }
        this.state = stateRecord;
    }

    public SnapshotStateList() {
        this(PersistentVector.EMPTY);
    }

    @Override
    public final boolean add(Object element) {
        Snapshot currentSnapshot;
        PersistentList persistentList;
        int i;
        PersistentList add;
        boolean z;
        do {
            synchronized (Closeables.structureLock) {
                StateRecord state = this.state;
                state.getClass();
                // readerCount is captured with the list in one locked step so the pair is
                // consistent. tryUpdate gets that stamp with the new list, and a false result
                // repeats the whole read-compute-write from a fresh read.
                StateRecord state2 = (StateRecord) SnapshotKt.readable(state);
                int i2 = state2.readerCount;
                persistentList = state2.policy;
                i = i2;
            }
            persistentList.getClass();
            add = persistentList.plus(element);
            // An unchanged result returns false before any write, so no record is touched and
            // apply is not called.
            if (add.equals(persistentList)) {
                return false;
            }
            StateRecord state3 = this.state;
            state3.getClass();
            synchronized (SnapshotKt.lock) {
                currentSnapshot = SnapshotKt.currentSnapshot();
                z = Closeables.tryUpdate((StateRecord) SnapshotKt.writable(state3, this, currentSnapshot), i, add, true);
            }
            // apply runs after SnapshotKt.lock is released, and on every pass of the loop,
            // including passes where tryUpdate failed.
            SnapshotKt.apply(currentSnapshot, this);
        } while (!z);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        Snapshot currentSnapshot;
        PersistentList persistentList;
        int i;
        PersistentList addAll;
        boolean z;
        do {
            synchronized (Closeables.structureLock) {
                StateRecord state = this.state;
                state.getClass();
                StateRecord state2 = (StateRecord) SnapshotKt.readable(state);
                int i2 = state2.readerCount;
                persistentList = state2.policy;
                i = i2;
            }
            persistentList.getClass();
            addAll = persistentList.plusAll(collection);
            // An empty collection yields an equal list, so addAll returns false without writing.
            if (Comparisons.areEqual(addAll, persistentList)) {
                return false;
            }
            StateRecord state3 = this.state;
            state3.getClass();
            synchronized (SnapshotKt.lock) {
                currentSnapshot = SnapshotKt.currentSnapshot();
                z = Closeables.tryUpdate((StateRecord) SnapshotKt.writable(state3, this, currentSnapshot), i, addAll, true);
            }
            SnapshotKt.apply(currentSnapshot, this);
        } while (!z);
        return true;
    }

    @Override
    public final Chunk getFirstRecord() {
        // Returns the chain head.
        return this.state;
    }

    @Override
    public final void clear() {
        Snapshot currentSnapshot;
        StateRecord state = this.state;
        state.getClass();
        synchronized (SnapshotKt.lock) {
            currentSnapshot = SnapshotKt.currentSnapshot();
            // Unlike the other mutators there is no retry loop: the writable record is overwritten
            // directly.
            StateRecord state2 = (StateRecord) SnapshotKt.writable(state, this, currentSnapshot);
            synchronized (Closeables.structureLock) {
                state2.policy = PersistentVector.EMPTY;
                // Both counters are bumped together, and the write is applied even when the list
                // was already empty.
                state2.readerCount++;
                state2.writerCount++;
            }
        }
        SnapshotKt.apply(currentSnapshot, this);
    }

    @Override
    public final boolean contains(Object element) {
        // Reads like this one use the current record's list.
        return Closeables.current(this).policy.contains(element);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return Closeables.current(this).policy.containsAll(collection);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void attach(Chunk chunk) {
        // The chunk must be a StateRecord, since it becomes the new head through the cast.
        chunk.next = this.state;
        this.state = (StateRecord) chunk;
    }

    @Override
    public final Object get(int index) {
        return Closeables.current(this).policy.get(index);
    }

    public final void removeRange(int startIndex, int endIndex) {
        Snapshot currentSnapshot;
        PersistentList persistentList;
        int i;
        PersistentList build;
        boolean z;
        do {
            synchronized (Closeables.structureLock) {
                StateRecord state = this.state;
                state.getClass();
                StateRecord state2 = (StateRecord) SnapshotKt.readable(state);
                int i2 = state2.readerCount;
                persistentList = state2.policy;
                i = i2;
            }
            persistentList.getClass();
            PersistentListBuilder builder = persistentList.builder();
            // Clearing the builder's sub-list drops indices startIndex up to endIndex-1; an empty
            // range leaves an equal list and returns without writing.
            builder.subList(startIndex, endIndex).clear();
            build = builder.build();
            if (Comparisons.areEqual(build, persistentList)) {
                return;
            }
            StateRecord state3 = this.state;
            state3.getClass();
            synchronized (SnapshotKt.lock) {
                currentSnapshot = SnapshotKt.currentSnapshot();
                z = Closeables.tryUpdate((StateRecord) SnapshotKt.writable(state3, this, currentSnapshot), i, build, true);
            }
            SnapshotKt.apply(currentSnapshot, this);
        } while (!z);
    }

    @Override
    public final int indexOf(Object element) {
        return Closeables.current(this).policy.indexOf(element);
    }

    @Override
    public final boolean isEmpty() {
        return Closeables.current(this).policy.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final int lastIndexOf(Object element) {
        return Closeables.current(this).policy.lastIndexOf(element);
    }

    @Override
    public final ListIterator listIterator() {
        return new SnapshotListIterator(this, 0);
    }

    @Override
    public final boolean remove(Object element) {
        Snapshot currentSnapshot;
        PersistentList persistentList;
        int i;
        PersistentList removeAt;
        boolean z;
        do {
            synchronized (Closeables.structureLock) {
                StateRecord state = this.state;
                state.getClass();
                StateRecord state2 = (StateRecord) SnapshotKt.readable(state);
                int i2 = state2.readerCount;
                persistentList = state2.policy;
                i = i2;
            }
            persistentList.getClass();
            // Only the first occurrence is removed; an absent element leaves the list equal and
            // returns false.
            int indexOf = persistentList.indexOf(element);
            if (indexOf != -1) {
                removeAt = persistentList.removeAt(indexOf);
            } else {
                removeAt = persistentList;
            }
            if (removeAt.equals(persistentList)) {
                return false;
            }
            StateRecord state3 = this.state;
            state3.getClass();
            synchronized (SnapshotKt.lock) {
                currentSnapshot = SnapshotKt.currentSnapshot();
                z = Closeables.tryUpdate((StateRecord) SnapshotKt.writable(state3, this, currentSnapshot), i, removeAt, true);
            }
            SnapshotKt.apply(currentSnapshot, this);
        } while (!z);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Snapshot currentSnapshot;
        PersistentList persistentList;
        int i;
        PersistentList removeAll;
        boolean z;
        do {
            synchronized (Closeables.structureLock) {
                StateRecord state = this.state;
                state.getClass();
                StateRecord state2 = (StateRecord) SnapshotKt.readable(state);
                int i2 = state2.readerCount;
                persistentList = state2.policy;
                i = i2;
            }
            persistentList.getClass();
            // Uses CollectionFilter mode 0 to pick the elements to drop; nothing matching means
            // false and no write.
            removeAll = persistentList.removeAll(new CollectionFilter(collection, (byte) 0));
            if (Comparisons.areEqual(removeAll, persistentList)) {
                return false;
            }
            StateRecord state3 = this.state;
            state3.getClass();
            synchronized (SnapshotKt.lock) {
                currentSnapshot = SnapshotKt.currentSnapshot();
                z = Closeables.tryUpdate((StateRecord) SnapshotKt.writable(state3, this, currentSnapshot), i, removeAll, true);
            }
            SnapshotKt.apply(currentSnapshot, this);
        } while (!z);
        return true;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // Delegates to Closeables.modifyWhere with CollectionFilter mode 2 instead of the inline
        // loop.
        return Closeables.modifyWhere(this, new CollectionFilter(collection, (byte) 2));
    }

    @Override
    public final Object set(int index, Object element) {
        Snapshot currentSnapshot;
        PersistentList persistentList;
        int i;
        PersistentList persistentList2;
        boolean z;
        // The old value is read before the loop, so a bad index fails there before any write, and
        // the old value is returned even when nothing changes.
        Object obj = get(index);
        do {
            synchronized (Closeables.structureLock) {
                StateRecord state = this.state;
                state.getClass();
                StateRecord state2 = (StateRecord) SnapshotKt.readable(state);
                int i2 = state2.readerCount;
                persistentList = state2.policy;
                i = i2;
            }
            persistentList.getClass();
            persistentList2 = persistentList.setAt(index, element);
            if (persistentList2.equals(persistentList)) {
                return obj;
            }
            StateRecord state3 = this.state;
            state3.getClass();
            synchronized (SnapshotKt.lock) {
                currentSnapshot = SnapshotKt.currentSnapshot();
                // Replacing an element is not a structural change.
                z = Closeables.tryUpdate((StateRecord) SnapshotKt.writable(state3, this, currentSnapshot), i, persistentList2, false);
            }
            SnapshotKt.apply(currentSnapshot, this);
        } while (!z);
        return obj;
    }

    @Override
    public final int size() {
        return Closeables.current(this).policy.getSize();
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        boolean z;
        // Accepts 0 <= fromIndex <= toIndex <= size, so fromIndex == toIndex gives an empty view.
        // With size 3, (1, 3) passes and (2, 1) fails.
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > size()) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            // Out-of-range bounds pass this message to Checks.require.
            Checks.require("fromIndex or toIndex are out of bounds");
        }
        return new SnapshotSubList(this, fromIndex, toIndex);
    }

    @Override
    public final Object[] toArray() {
        return CollectionUtils.toArray(this);
    }

    @Override
    public final String toString() {
        StateRecord stateRecord = this.state;
        stateRecord.getClass();
        // Reads the readable record directly, not through Closeables.current.
        return "SnapshotStateList(value=" + ((StateRecord) SnapshotKt.readable(stateRecord)).policy + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes the size, then each element with writeValue, all from one record, so the count
        // and the elements agree.
        PersistentList persistentList = Closeables.current(this).policy;
        int size = persistentList.getSize();
        dest.writeInt(size);
        for (int i = 0; i < size; i++) {
            dest.writeValue(persistentList.get(i));
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CollectionUtils.toArray(this, array);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new SnapshotListIterator(this, index);
    }

    @Override
    public final void add(int index, Object element) {
        Snapshot currentSnapshot;
        PersistentList persistentList;
        int i;
        PersistentList addAt;
        boolean z;
        do {
            synchronized (Closeables.structureLock) {
                StateRecord state = this.state;
                state.getClass();
                StateRecord state2 = (StateRecord) SnapshotKt.readable(state);
                int i2 = state2.readerCount;
                persistentList = state2.policy;
                i = i2;
            }
            persistentList.getClass();
            // Inserts at index through addAt; an unchanged result returns with nothing written.
            addAt = persistentList.addAt(index, element);
            if (addAt.equals(persistentList)) {
                return;
            }
            StateRecord state3 = this.state;
            state3.getClass();
            synchronized (SnapshotKt.lock) {
                currentSnapshot = SnapshotKt.currentSnapshot();
                z = Closeables.tryUpdate((StateRecord) SnapshotKt.writable(state3, this, currentSnapshot), i, addAt, true);
            }
            SnapshotKt.apply(currentSnapshot, this);
        } while (!z);
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        // Delegates to Closeables.modifyWhere with a ListAddAll holding the index and collection,
        // and returns its boolean.
        return Closeables.modifyWhere(this, new ListAddAll(index, collection));
    }

    @Override
    public final Object remove(int index) {
        Snapshot currentSnapshot;
        PersistentList persistentList;
        int i;
        PersistentList removeAt;
        boolean z;
        // The removed value is read before the loop and returned, so an invalid index fails before
        // any write.
        Object obj = get(index);
        do {
            synchronized (Closeables.structureLock) {
                StateRecord state = this.state;
                state.getClass();
                StateRecord state2 = (StateRecord) SnapshotKt.readable(state);
                int i2 = state2.readerCount;
                persistentList = state2.policy;
                i = i2;
            }
            persistentList.getClass();
            removeAt = persistentList.removeAt(index);
            if (removeAt.equals(persistentList)) {
                return obj;
            }
            StateRecord state3 = this.state;
            state3.getClass();
            synchronized (SnapshotKt.lock) {
                currentSnapshot = SnapshotKt.currentSnapshot();
                z = Closeables.tryUpdate((StateRecord) SnapshotKt.writable(state3, this, currentSnapshot), i, removeAt, true);
            }
            SnapshotKt.apply(currentSnapshot, this);
        } while (!z);
        return obj;
    }
}

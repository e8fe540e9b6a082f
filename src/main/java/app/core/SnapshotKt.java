// Compose runtime's SnapshotKt under the names the snapshot copies call: readable is its current (the record the current snapshot sees, no read observed), writable its writableRecord, apply its notifyWrite; Snapshots is another name for it.
package app.core;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

public class SnapshotKt {
    /**
     * Read once when the class loads; it is the same object the runtime's getter returns, so
     * synchronising on it also excludes runtime code that holds that lock.
     */
    public static final Object lock = androidx.compose.runtime.snapshots.SnapshotKt.getLock();

    public static Snapshot currentSnapshot() {
        return androidx.compose.runtime.snapshots.SnapshotKt.currentSnapshot();
    }

    /**
     * The visible record is chosen for whichever snapshot is current on the calling thread at the
     * moment of the call.
     */
    public static StateRecord readable(StateRecord record) {
        return androidx.compose.runtime.snapshots.SnapshotKt.current(record);
    }

    /**
     * Gives the record that snapshot may write for state. After the write, report it through apply
     * so that write observers hear of it.
     */
    public static StateRecord writable(StateRecord record, StateObject state, Snapshot snapshot) {
        return androidx.compose.runtime.snapshots.SnapshotKt.writableRecord(record, state, snapshot);
    }

    /**
     * Despite its name, this only notifies write observers of a write to state in snapshot; it
     * does not apply the snapshot.
     */
    public static void apply(Snapshot snapshot, StateObject state) {
        androidx.compose.runtime.snapshots.SnapshotKt.notifyWrite(snapshot, state);
    }

    /** The record of a state object that the given snapshot sees. */
    public static StateRecord current(StateRecord record, SnapshotHandle snapshot) {
        // Unlike readable, the snapshot is given explicitly and is taken out of the handle.
        return androidx.compose.runtime.snapshots.SnapshotKt.current(record, snapshot.snapshot);
    }
}

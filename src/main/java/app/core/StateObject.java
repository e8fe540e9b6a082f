// Compose runtime's StateObject under the names the SnapshotStateList copy implements (getFirstRecord, attach): the real snapshots read and write the copy's records through it.
package app.core;

import androidx.compose.runtime.snapshots.StateRecord;

public interface StateObject extends androidx.compose.runtime.snapshots.StateObject {
    Chunk getFirstRecord();

    void attach(Chunk chunk);

    @Override
    default StateRecord getFirstStateRecord() {
        // The snapshot runtime reaches this object's record chain through the record returned
        // here.
        return getFirstRecord();
    }

    @Override
    default void prependStateRecord(StateRecord value) {
        // The cast requires every record the runtime prepends to be a Chunk; any other StateRecord
        // throws ClassCastException.
        attach((Chunk) value);
    }
}

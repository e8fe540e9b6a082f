// Compose's DerivedSnapshotState as the ResultRecord copy (SnapshotStateRecord) reads a derived state: its first record, its calculation and currentRecord. Compose 1.7.6 keeps these private and types them by its own ResultRecord, so the type is declared by that use (a derived state whose records are the copy's).
package app.core;

import kotlin.jvm.functions.Function0;

public abstract class DerivedSnapshotState implements androidx.compose.runtime.DerivedState {
    /**
     * Both fields are public and not final, so any code can read or swap the head record and the
     * calculation.
     */
    public SnapshotStateRecord first;
    public Function0 calculation;

    /**
     * The calculation arrives as an argument rather than being read from the field, so a caller
     * may pass a different one.
     */
    public abstract SnapshotStateRecord currentRecord(SnapshotStateRecord readable, SnapshotHandle snapshot, boolean forceDependencyReads, Function0 calculation);
}

// Compose's snapshots.StateRecord as the ResultRecord copy (SnapshotStateRecord) names it: Chunk holds its body, and a Chunk's attach reaches this name's.
package app.core;

public abstract class StateRecordBase extends Chunk {
    public StateRecordBase(long snapshotId) {
        super(snapshotId);
    }

    public abstract void attach(StateRecordBase other);

    @Override
    public final void attach(Chunk chunk) {
        // The chunk must be a StateRecordBase or the cast throws ClassCastException; being final,
        // this bridge leaves subclasses only the typed attach to implement.
        attach((StateRecordBase) chunk);
    }
}

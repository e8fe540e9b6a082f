package app.core;

/**
 * A singly linked chunk keyed by offset. The default `copyWith` always builds a
 * `SnapshotStateRecord`.
 */
public abstract class Chunk extends androidx.compose.runtime.snapshots.StateRecord {
    public long offset;
    public Chunk next;

    public Chunk(long offset) {
        this.offset = offset;
        setSnapshotId$runtime_release((int) offset);
    }

    public Chunk copyWith(long snapshotId) {
        return new SnapshotStateRecord(snapshotId);
    }

    public abstract void attach(Chunk chunk);

    // The real runtime's names for copyWith and attach (Compose 1.7.6 creates a record without an id, then sets it).
    @Override
    public androidx.compose.runtime.snapshots.StateRecord create() {
        return copyWith(SnapshotKt.currentSnapshot().getId());
    }

    @Override
    public void assign(androidx.compose.runtime.snapshots.StateRecord value) {
        attach((Chunk) value);
    }
}

package app.core;

/**
 * A singly linked chunk keyed by offset. The default `copyWith` always builds a
 * `SnapshotStateRecord`.
 */
public abstract class Chunk {
    public long offset;
    public Chunk next;

    public Chunk(long offset) {
        this.offset = offset;
    }

    public Chunk copyWith(long j) {
        return new SnapshotStateRecord(j);
    }

    public abstract void attach(Chunk chunk);
}

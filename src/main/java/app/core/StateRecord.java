/*
 * A Chunk carrying a policy list and reader and writer counts, which attach overwrites from
 * another record under a shared lock.
 */
package app.core;

public final class StateRecord extends Chunk {
    public PersistentList policy;
    public int readerCount;
    public int writerCount;

    public StateRecord(long id, PersistentList policy) {
        super(id);
        this.policy = policy;
    }

    @Override
    public final void attach(Chunk chunk) {
        synchronized (ResourceCloser.LOCK) {
            chunk.getClass();
            // Throws if chunk is not a StateRecord; null fails earlier at getClass.
            StateRecord stateRecord = (StateRecord) chunk;
            this.policy = stateRecord.policy;
            this.readerCount = stateRecord.readerCount;
            this.writerCount = stateRecord.writerCount;
        }
    }

    @Override
    public final Chunk copyWith(long id) {
        // The copy keeps the policy but starts with both counts at zero.
        return new StateRecord(id, this.policy);
    }
}

/*
 * Tracks, in one atomic int per linked-list segment, how many pointers refer to the segment and
 * how many of its cells are cleaned. The segment is removed or reported removable once every cell
 * is cleaned, no pointer remains and a successor exists. Subclasses supply the segment size and
 * the per-cell processing.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.NotCompleted;

public abstract class CleanableSegment extends LinkedListNode implements NotCompleted {
    /**
     * This updater and the Unsafe offset in pointer both address cleanedAndPointers$volatile; the
     * pointer count sits in bits 16 and up, and the cleaned count in the low 16 bits.
     */
    public static final AtomicIntegerFieldUpdater cleaner = AtomicIntegerFieldUpdater.newUpdater(
            CleanableSegment.class,
            "cleanedAndPointers$volatile"
    );
    public final long id;
    public static final long pointer;
    private volatile int cleanedAndPointers$volatile;

    static {
        try {
            pointer = UnsafeHolder.unsafe.objectFieldOffset(
                    CleanableSegment.class.getDeclaredField("cleanedAndPointers$volatile")
            );
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public CleanableSegment(long id, CleanableSegment prev, int pointers) {
        super(prev);
        this.id = id;
        // Starts with the given pointer count in the high part and no cleaned cells; for example,
        // one pointer gives 65536.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    @Override
    public final boolean isRemovable() {
        // The word equals the segment size only when the pointer count is zero and the cleaned
        // count equals the size; the last segment, which has no next, is never removable.
        return UnsafeHolder.unsafe.getIntVolatile(this, pointer) == this.getSegmentSize()
                && this.getNext() != null;
    }

    public abstract int getSegmentSize();

    public abstract void processCell(int index, CoroutineContext context);

    public final boolean releasePointer() {
        // Drops one pointer; with size 16 and all 16 cells cleaned, 65552 becomes 16, and true is
        // returned if a next segment exists.
        return cleaner.addAndGet(this, -65536) == this.getSegmentSize() && this.getNext() != null;
    }

    public final void addPointer() {
        // Adds one to the cleaned count; reaching the size with no pointers left removes the
        // segment at once.
        if (cleaner.incrementAndGet(this) == this.getSegmentSize()) {
            this.remove();
        }
    }

    public final boolean tryAddPointer() {
        int current;
        do {
            current = (int) UnsafeHolder.unsafe
                    .getIntVolatile(this, pointer);

            // Refuses to add a pointer to a segment that is already removable; otherwise the
            // compare-and-swap is retried until no other thread has changed the word between the
            // read and the write.
            if (current == this.getSegmentSize() && this.getNext() != null) {
                return false;
            }
        } while (!UnsafeHolder.unsafe.compareAndSwapInt(this, pointer, current, current + 65536));

        return true;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}

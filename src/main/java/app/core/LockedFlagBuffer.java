/*
 * Equal-length long and boolean arrays sized once by the constructor, plus two volatile flags;
 * nothing here takes either lock, so callers decide which lock guards what.
 */
package app.core;

import java.util.concurrent.locks.ReentrantLock;

// Parallel long and boolean arrays with two locks.
public final class LockedFlagBuffer {
    public final long[] values;
    public final boolean[] flags;
    public final ReentrantLock mainLock = new ReentrantLock();
    public final ReentrantLock flagsLock;
    public volatile boolean dirty;
    public volatile boolean closed;

    public LockedFlagBuffer(int capacity) {
        this.values = new long[capacity];
        this.flags = new boolean[capacity];
        this.flagsLock = new ReentrantLock();
    }
}

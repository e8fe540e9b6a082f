// An atomic count as ActionRunnable reads it (kotlinx atomicfu's AtomicInt value).
package app.core;

public interface CounterRef {
    /**
     * Gives one read of the current count, and this interface offers no way to change it.
     */
    int get();
}

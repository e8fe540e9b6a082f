/*
 * Lazy value computed once by a ClickAction, using double-checked locking on the instance itself.
 * A volatile read answers without locking once the value is set, and the lock guards the single
 * run of the initializer.
 */
package app.core;

import java.io.Serializable;

public final class SynchronizedLazy implements LazyValue, Serializable {
    public ClickAction initializer;
    public volatile Object cachedValue;
    public final Object lock;

    public SynchronizedLazy(ClickAction initializer) {
        this.initializer = initializer;
        // An UNINITIALIZED sentinel, not null, marks a missing value, so an initializer may return
        // null and that null is still cached.
        this.cachedValue = Sentinel.UNINITIALIZED;
        this.lock = this;
    }

    @Override
    public Object getValue() {
        Object current = this.cachedValue;
        Sentinel uninitialized = Sentinel.UNINITIALIZED;
        // Fast path with no locking once cachedValue holds a result.
        if (current != uninitialized) {
            return current;
        } else {
            Object lockedValue;
            synchronized (this.lock) {
                // Reads again inside the lock, because another thread may have finished
                // initializing between the first check and acquiring the lock.
                lockedValue = this.cachedValue;
                if (lockedValue == uninitialized) {
                    ClickAction initializer = this.initializer;
                    initializer.getClass();
                    // If run throws, cachedValue stays uninitialized and the initializer is kept,
                    // so a later call tries again.
                    lockedValue = initializer.run();
                    this.cachedValue = lockedValue;
                    // Drops the initializer after a successful run so whatever it references can
                    // be collected; it is never needed again.
                    this.initializer = null;
                }
            }
            return lockedValue;
        }
    }

    @Override
    public boolean isInitialized() {
        return this.cachedValue != Sentinel.UNINITIALIZED;
    }

    @Override
    public String toString() {
        // getValue is called only when a value already exists, so toString never triggers
        // initialization.
        return this.cachedValue != Sentinel.UNINITIALIZED ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}

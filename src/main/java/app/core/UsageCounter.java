// The counter BackgroundWorker case 3 bumps when its flow starts.
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public final class UsageCounter {
    /**
     * Atomic, so increments from several threads are not lost; the count starts at zero.
     */
    public final AtomicInteger count = new AtomicInteger();
}

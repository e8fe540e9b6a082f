package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class TaskCounter {
    private volatile int notCompletedCount$volatile;
    public final PendingTask[] tasks;
    /** The count of tasks not yet completed, read through the field updater. */
    public final CounterRef count = () -> remainingUpdater.get(this);
    public static final AtomicIntegerFieldUpdater remainingUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskCounter.class, "notCompletedCount$volatile");

    public TaskCounter(final PendingTask[] tasks) {
        this.tasks = tasks;
        // The volatile count behind remainingUpdater starts at tasks.length, so an empty array
        // starts at zero.
        this.notCompletedCount$volatile = tasks.length;
    }
}

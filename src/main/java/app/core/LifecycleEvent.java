// Lifecycle's Lifecycle.Event as the calendar tab types it (the real one is an enum): the real event.
package app.core;

import androidx.lifecycle.Lifecycle;

public final class LifecycleEvent {
    /**
     * This is the only instance that can exist, because the constructor is private, so callers
     * compare against it and read real for the AndroidX event.
     */
    public static final LifecycleEvent ON_RESUME = new LifecycleEvent(Lifecycle.Event.ON_RESUME);

    public final Lifecycle.Event real;

    private LifecycleEvent(Lifecycle.Event real) {
        this.real = real;
    }
}

/*
 * Forwards a lifecycle event to a listener while tracking the resulting state.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

public final class StateTracker {
    public Lifecycle.State tracker;
    public LifecycleListener value;

    public final void handleEvent(LifecycleHost lifecycleHost, Lifecycle.Event lifecycleEvent) {
        Lifecycle.State targetState = lifecycleEvent.getTargetState();
        Lifecycle.State lifecycleState = this.tracker;
        // During the callback, tracker holds the lower of the current and target states, and
        // afterwards it holds the target. From RESUMED, ON_PAUSE gives STARTED both times; from
        // CREATED, ON_START keeps CREATED during the call and STARTED after. tracker and value
        // must be non-null.
        if (targetState.compareTo(lifecycleState) < 0) {
            lifecycleState = targetState;
        }
        this.tracker = lifecycleState;
        this.value.onStateChanged(lifecycleHost, lifecycleEvent);
        this.tracker = targetState;
    }
}

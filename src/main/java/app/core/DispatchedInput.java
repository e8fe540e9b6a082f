package app.core;

/**
 * An input that can be added to an [InputDispatcher].
 */
public abstract class DispatchedInput {

    public boolean dispatched;
    /** The [InputDispatcher] that this input is associated with. */
    public InputDispatcher dispatcher;

    public void onDispatchChanged(boolean isDispatched) {}

    /**
     * Releases this input from its dispatcher and clears it if it is the active input.
     */
    public final void release() {
        InputDispatcher dispatcher = this.dispatcher;
        // Without a dispatcher, the call only logs an error and changes nothing.
        if (dispatcher == null) {
            Preconditions.error("This input is not added to any dispatcher.");
        }
        else{
            if (dispatched) {
                dispatcher.notifyChange(this, null);
            }
            DispatchState state = (DispatchState) dispatcher.state;
            InputHost host = (InputHost) dispatcher.host;
            // Only the active input with token -1 triggers a handoff. Either the pending item
            // dispatches or the host runnable runs, then the owner goes idle.
            if (this.equals(state.activeInput) && -1 == state.token) {
                Pending pending = state.pending;
                if (pending == null) {
                    pending = state.createPending(-1);
                }
                // State is cleared before the dispatch, so the dispatch sees no active input.
                state.pending = null;
                state.token = 0;
                state.activeInput = null;
                if (pending == null) {
                    ((Dispatchable) host.handler).runnable.run();
                } else {
                    pending.dispatch();
                }
                state.owner.transition(null, IdleState.INSTANCE);
            }

            // Reset on every release that has a dispatcher.
            dispatched = false;
        }
    }
}

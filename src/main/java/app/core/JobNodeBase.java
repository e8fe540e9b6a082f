// kotlinx.coroutines' JobNode: handlesExceptions is its onCancelling flag, onCancelling(cause) its invoke.
package app.core;

import kotlinx.coroutines.JobNode;

public abstract class JobNodeBase extends JobNode {
    public abstract boolean handlesExceptions();

    public abstract void onCancelling(Throwable cause);

    @Override
    public final boolean getOnCancelling() {
        // Final, so a subclass sets the flag only through handlesExceptions.
        return handlesExceptions();
    }

    @Override
    public final void invoke(Throwable cause) {
        // Also final, so each handler call lands in onCancelling; cause is null on normal
        // completion.
        onCancelling(cause);
    }
}

package app.core;

import java.util.concurrent.ScheduledFuture;
import kotlinx.coroutines.DisposableHandle;

/**
 * kind decides what happens to target. 0 cancels a ScheduledFuture without interrupting it, 1
 * passes the cause to a Consumer, and any other value disposes a DisposableHandle. target must match
 * kind or the cast throws.
 */
public final class CancellableHandler implements CancellationCallback {
    public final byte kind;
    public final Object target;

    public CancellableHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Throwable cause) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                ((ScheduledFuture) this.target).cancel(false);
                break;
            case 1:
                ((Consumer) this.target).accept(cause);
                break;
            default:
                ((DisposableHandle) this.target).dispose();
                break;
        }
    }

    @Override
    public final String toString() {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture) this.target) + "]";
            case 1:
                return "CancelHandler.UserSupplied[" + ((Consumer) this.target).getClass().getSimpleName() + "@" + DebugStrings.hexAddress(this) + "]";
            default:
                return "DisposeOnCancel[" + ((DisposableHandle) this.target) + "]";
        }
    }
}

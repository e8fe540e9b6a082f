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
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((ScheduledFuture) obj).cancel(false);
                break;
            case 1:
                ((Consumer) obj).accept(cause);
                break;
            default:
                ((DisposableHandle) obj).dispose();
                break;
        }
    }

    @Override
    public final String toString() {
        byte kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture) obj) + "]";
            case 1:
                return "CancelHandler.UserSupplied[" + ((Consumer) obj).getClass().getSimpleName() + "@" + DebugStrings.hexAddress(this) + "]";
            default:
                return "DisposeOnCancel[" + ((DisposableHandle) obj) + "]";
        }
    }
}

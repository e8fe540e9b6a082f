// A job's completion handler (Function1 of the cause); kind 4 settles FutureWrapper's future as androidx.work's JobListenableFuture does.
package app.core;

import java.util.concurrent.CancellationException;
import kotlin.Unit;

public final class CompletionAdapter implements Consumer {
    public final Object target;
    public final byte kind;

    public CompletionAdapter(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object cause) {
        // target must be a FutureWrapper, or this cast throws.
        ResultFuture future = ((FutureWrapper) this.target).future;
        // A normal completion requires the future to be settled already; an unsettled one makes
        // this throw.
        if (cause == null) {
            if (!future.isDone()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        } else if (cause instanceof CancellationException) {
            future.cancel(true);
        } else {
            Throwable th = (Throwable) cause;
            // The wrapped cause is preferred: a failure wrapping an IOException sets the
            // IOException, and a failure with no cause is set as it is.
            future.setException(th.getCause() != null ? th.getCause() : th);
        }
        return Unit.INSTANCE;
    }
}

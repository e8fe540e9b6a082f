/*
 * A job whose handleCancellation always returns false, reporting that it handled no cancellation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class NonCancellableJob extends AbstractJob {
    public NonCancellableJob(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final boolean handleCancellation(Throwable th) {
        return false;
    }
}

/*
 * Opens Kotlin's ContinuationImpl to the files' suspend frames: a subclass passes the caller's
 * continuation, and may pass an explicit context instead of the completion's own.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl: a suspend function's frame, resumed through invokeSuspend. */
public abstract class AbstractContinuation extends ContinuationImpl {
    public AbstractContinuation(Continuation completion) {
        super(completion);
    }

    public AbstractContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}

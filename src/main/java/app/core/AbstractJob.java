/*
 * Lets a subclass decide how a child's cancellation reaches this scope coroutine: childCancelled
 * passes the cause to handleCancellation and returns its answer unchanged.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/** kotlinx.coroutines' ScopeCoroutine; handleCancellation is its childCancelled. */
public abstract class AbstractJob extends ScopeCoroutine {
    public AbstractJob(Continuation continuation, CoroutineContext context) {
        // ScopeCoroutine takes the context first, the reverse of this constructor's order.
        super(context, continuation);
    }

    public abstract boolean handleCancellation(Throwable cause);

    @Override
    public boolean childCancelled(Throwable cause) {
        return handleCancellation(cause);
    }
}

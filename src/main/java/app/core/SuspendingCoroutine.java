/*
 * A one-shot continuation that runs a suspend function with a stored continuation as its receiver.
 * The first invokeSuspend moves state from 0 to 1, rethrows a failure result and invokes the
 * function. The resume after a suspension moves state to 2, rethrows a failure and returns the
 * result. Any later call reaches Preconditions.error with the already-completed message.
 */
package app.core;

import app.core.AnyContinuation;
import kotlin.coroutines.CoroutineContext;

public final class SuspendingCoroutine extends AbstractContinuation {
    public byte state;
    public final SuspendFunction flow;
    public final AnyContinuation context;

    public SuspendingCoroutine(AnyContinuation suspendProvider, CoroutineContext coroutineContext, SuspendFunction function2, AnyContinuation continuation) {
        super(suspendProvider, coroutineContext);
        this.flow = function2;
        this.context = continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.state;
        if (b != 0) {
            if (b == 1) {
                this.state = (byte) 2;
                CoroutineUtils.throwOnFailure(obj);
                return obj;
            }
            Preconditions.error("This coroutine had already completed");
            return null;
        }
        this.state = (byte) 1;
        CoroutineUtils.throwOnFailure(obj);
        SuspendFunction suspendFunction = this.flow;
        suspendFunction.getClass();
        ResourceCloser.ensureReady(2, suspendFunction);
        return suspendFunction.invoke(this.context, this);
    }
}

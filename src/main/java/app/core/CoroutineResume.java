/*
 * A continuation that, when invokeSuspend is called, stores the result, sets the sign bit of
 * label, re-enters Suspender.suspend with itself, and then returns COROUTINE_SUSPENDED.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core.AnyContinuation;

public final class CoroutineResume extends AbstractContinuation {
    public Object result;
    public int label;

    public CoroutineResume(AnyContinuation suspendProvider) {
        super(suspendProvider);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Suspender.suspend(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}

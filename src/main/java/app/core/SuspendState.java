/*
 * Continuation frame for Motion.animate that keeps the resume result, the state label and the
 * animation's scope, start and end values and spec across a suspension.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendState extends ContinuationImpl {
    public Object result;
    public int label;
    public MotionScope scope;
    public float startValue;
    public float endValue;
    public MotionSpec spec;

    public SuspendState(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling Motion.animate again with this frame as its continuation.
        return Motion.animate(null, 0.0f, 0.0f, null, null, null, this);
    }
}

/*
 * Continuation frame for StoreSource.process that keeps the suspended call's locals in its fields.
 * On resume it records the value, sets the top bit of stateBits, and re-enters process with a null
 * first argument. It always reports COROUTINE_SUSPENDED instead of whatever process returns.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendingContinuation extends AbstractContinuation {
    public FlowValue callerState;
    public FlowCollector flowCollector;
    public MeetingSession scope;
    public Object pendingArg;
    public final StoreSource owner;
    public int stateBits;
    public Object pendingResult;
    public Object pendingValue;

    public SuspendingContinuation(StoreSource source, Resumable continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingValue = obj;
        // Bit 31 is added on top of the existing state bits, so the lower bits survive the resume.
        this.stateBits |= Integer.MIN_VALUE;
        this.owner.process(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}

/*
 * Continuation frame for a WorkRunner call. On resume it stores the result, sets the top bit of
 * resumeState, and hands itself back to the owner's resume.
 */
package app.core;

public final class SuspendWrapper extends AbstractContinuation {
    public WorkRunner delegate;
    public Object result;
    public int resumeState;
    public final WorkRunner owner;

    public SuspendWrapper(WorkRunner owner, AbstractContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 keeps the lower state bits intact, so a resumeState of 2 becomes
        // 0x80000002.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}

/*
 * Resumption object for suspendStep: it saves the result, sets the sign bit of label and calls
 * owner.suspendStep again with zeros and itself.
 */
package app.core;

public final class StepContinuation extends AbstractContinuation {
    public long first;
    public long second;
    public Object result;
    public int label;
    public final ContinuationOwner owner;

    public StepContinuation(ContinuationOwner continuationOwner, AbstractContinuation completion) {
        super(completion);
        this.owner = continuationOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.suspendStep(0L, 0L, this);
    }
}

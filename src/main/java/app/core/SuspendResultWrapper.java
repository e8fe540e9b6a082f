/*
 * Continuation that stores each resume value in result, sets the high bit of label and re-enters
 * the owner's run with itself as the state.
 */
package app.core;

public final class SuspendResultWrapper extends AbstractContinuation {
    public final SuspendRunner owner;
    public Object result;
    public int label;

    public SuspendResultWrapper(SuspendRunner owner, AbstractContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        // sign bit marks a resumed call
        label |= Integer.MIN_VALUE;
        return owner.run(this);
    }
}

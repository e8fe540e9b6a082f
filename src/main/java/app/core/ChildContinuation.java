/*
 * Continuation that stores the resumed result, sets the sign bit of value, and re-enters
 * ChildRunner.run with itself as the last argument and the other arguments empty.
 */
package app.core;

public final class ChildContinuation extends AbstractContinuation {
    public ChildOwner owner;
    public OneArgFunction callback;
    public Object result;
    public int value;

    public ChildContinuation(CoroutineContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.value |= Integer.MIN_VALUE;
        return ChildRunner.run(null, 0L, null, this);
    }
}

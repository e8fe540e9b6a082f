/*
 * Continuation that stores the resumed result in len, sets the sign bit of constraints, and
 * re-enters SyncRunner.layout with itself as the last argument and the other arguments empty or
 * zero.
 */
package app.core;

public final class MeasureContinuation extends AbstractContinuation {
    public MeasureNode this$0;
    public MeasureSource sources;
    public PositionHolder positioning;
    public NodeRef source;
    public int index;
    public byte output;
    public int count;
    public float parsed;
    public float pos;
    public float scale;
    public Object len;
    public int constraints;

    public MeasureContinuation(CoroutineContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.len = result;
        this.constraints |= Integer.MIN_VALUE;
        return SyncRunner.layout(null, 0, 0, null, this);
    }
}

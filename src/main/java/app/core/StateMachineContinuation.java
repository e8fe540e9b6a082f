/*
 * Continuation that stores the resumed result in item, sets the sign bit of xhrHandle, and
 * re-enters this$0.loadCalendars with itself.
 */
package app.core;

public final class StateMachineContinuation extends AbstractContinuation {
    public String key;
    public CalDavClient calendar;
    public CalDavClient client;
    public String value;
    public Object item;
    public int xhrHandle;
    public final CalDavClient this$0;

    public StateMachineContinuation(CalDavClient calDavClient, AbstractContinuation continuation) {
        super(continuation);
        this.this$0 = calDavClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        this.xhrHandle |= Integer.MIN_VALUE;
        return this.this$0.loadCalendars(this);
    }
}

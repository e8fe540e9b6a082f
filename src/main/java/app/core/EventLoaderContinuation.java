/*
 * A continuation object for EventLoader.loadEvents. It carries fields for a filter, a date, a
 * context, the resumed value and a label, and it is handed back to loadEvents on resume with a
 * null first argument.
 */
package app.core;

import android.content.Context;

import java.time.LocalDate;

public final class EventLoaderContinuation extends AbstractContinuation {
    public EventFilter filter;
    public LocalDate date;
    public Context context;
    public Object result;
    public int label;
    public final EventLoader loader;

    public EventLoaderContinuation(EventLoader loader, AbstractContinuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    /**
     * Stores the resumed value in result and re-enters loadEvents with this object, returning what
     * it returns: its result, or the marker when it suspends again.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the loader.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadEvents(null, this);
    }
}

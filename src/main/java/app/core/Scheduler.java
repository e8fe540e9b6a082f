/*
 * Declares scheduling over a from-to range; fallbackValue defaults to zero and initialValue to a
 * PackedValue of zero, both ignoring their arguments.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface Scheduler {

    Object advance(long from, long to, AbstractContinuation continuation);

    default long fallbackValue(int mode, long value) {
        return 0L;
    }

    default Object initialValue(long value, Continuation continuation) {
        return new PackedValue(0L);
    }

    long schedule(int mode, long from, long to);
}

/*
 * Holds the latest value in an atomic reference, next to a StateMutex. runScoped rejects a null
 * holder, then runs the consumer inside a scoped block bound to that holder and the given
 * continuation.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder {
    public final AtomicReference latestValue = new AtomicReference(null);
    public final StateMutex channel = new StateMutex();

    public static Object runScoped(StateHolder holder, Consumer consumer, Resumable continuation) {
        holder.getClass();
        return Closeables.runInScope(
                new ScopedBlock(holder, consumer, null),
                continuation);
    }
}

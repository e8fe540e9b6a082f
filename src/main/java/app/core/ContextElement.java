package app.core;

import kotlin.coroutines.CoroutineContext;

public final class ContextElement implements Value {
    /**
     * One static key, so every ContextElement reports the same key.
     */
    public static final ShapeHolder KEY = new ShapeHolder((byte) 7);
    public final JobRef delegate;

    public ContextElement(JobRef delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Value get(ContextKey contextKey) {
        return Comparisons.getElement(this, contextKey);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey contextKey) {
        return Comparisons.minusKeyOf(this, contextKey);
    }

    /**
     * get, minusKey and plus all delegate to Comparisons.
     */
    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return Comparisons.plusContext(this, coroutineContext);
    }

    @Override
    public final Object fold(Object initial, SuspendFunction operation) {
        // This element is the only one, so operation runs exactly once.
        return operation.invoke(initial, this);
    }
}

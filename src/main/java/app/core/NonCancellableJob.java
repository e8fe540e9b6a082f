package app.core;

import kotlin.coroutines.Continuation;

public final class NonCancellableJob extends AbstractJob {
    public NonCancellableJob(Continuation continuation, Element2 element2) {
        super(continuation, element2);
    }

    @Override
    public final boolean handleCancellation(Throwable th) {
        return false;
    }
}

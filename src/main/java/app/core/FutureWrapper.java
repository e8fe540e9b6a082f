/*
 * Presents a ResultFuture as a CallbackFuture, passing every listener, cancellation, wait and
 * status call to it unchanged. The constructor creates the future and registers a
 * CompletionAdapter in mode 4, which holds this wrapper, on the given node. get() blocks until
 * that future completes.
 */
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureWrapper implements CallbackFuture {
    public final ResultFuture future;

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.future.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    public FutureWrapper(LockedNode lockedNode) {
        super();
        ResultFuture resultFuture = new ResultFuture();
        this.future = resultFuture;


        final FutureWrapper wrapper = this;

        // Registered after the future field is set, so the adapter never holds a wrapper without a
        // future.
        lockedNode.addListener(new CompletionAdapter(wrapper, (byte) 4));
    }
}

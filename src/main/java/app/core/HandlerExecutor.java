/*
 * Executor that posts each runnable to an Android Handler. kind selects whether handler is the
 * Handler itself or a HandlerHolder wrapping one.
 */
package app.core;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final byte kind;
    public final Object handler;

    public HandlerExecutor(Object handler, byte kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0: {
                Handler handler = (Handler) this.handler;
                // For kind 0, a refused post, such as on a Handler whose looper is quitting, is
                // reported as RejectedExecutionException.
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            }
            default: {
                ((Handler) ((HandlerHolder) this.handler).handler).post(runnable);
                return;
            }
        }
    }
}

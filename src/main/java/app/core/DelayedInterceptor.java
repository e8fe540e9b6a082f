/*
 * Wraps another interceptor. Each intercept call passes the request to the delegate and wraps the
 * returned response in a DelayedResponse that carries timeoutMillis. equals and hashCode compare
 * both fields, so two wrappers around equal delegates with the same timeout count as equal.
 */
package app.core;

import app.core.ui.Request;
import app.core.ui.Response;

public final class DelayedInterceptor implements Interceptor {
    public final Interceptor delegate;
    public final long timeoutMillis;

    public DelayedInterceptor(InterceptorBase interceptorBase, long j) {
        this.delegate = interceptorBase;
        this.timeoutMillis = j;
    }

    @Override
    public final Response intercept(Request request) {
        return new DelayedResponse(this.delegate.intercept(request), this.timeoutMillis);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DelayedInterceptor)) {
            return false;
        }
        DelayedInterceptor interceptor = (DelayedInterceptor) other;
        // Equality needs the same timeout and a delegate that Comparisons.areEqual accepts; a
        // wrapper is never equal to its bare delegate.
        return interceptor.timeoutMillis == this.timeoutMillis && Comparisons.areEqual(interceptor.delegate, this.delegate);
    }

    @Override
    public final int hashCode() {
        // Combines the delegate hash times 31 with the timeout hash, using the same two fields as
        // equals so equal instances hash alike.
        return Long.hashCode(this.timeoutMillis) + (this.delegate.hashCode() * 31);
    }
}

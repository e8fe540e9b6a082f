// Compose's LazyListState as the LazyColumn restart lambda (DelegatingFunction 1) types it: the real state held.
package app.core;

public final class ProducerScope {
    public final androidx.compose.foundation.lazy.LazyListState real;

    /**
     * Package-private, so only app.core code wraps a LazyListState; callers unwrap it through
     * real.
     */
    ProducerScope(androidx.compose.foundation.lazy.LazyListState real) {
        this.real = real;
    }
}

// The scope rememberCoroutineScope gives, as the screens type it (TaskScope, CoroutineScope2).
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

final class RememberedScope implements TaskScope {
    private final CoroutineScope real;

    RememberedScope(CoroutineScope real) {
        this.real = real;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return real.getCoroutineContext();
    }
}

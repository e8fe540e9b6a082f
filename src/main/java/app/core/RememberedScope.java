// The scope rememberCoroutineScope gives, as the screens type it (TaskScope, CoroutineScope2); the slot that keeps it cancels it when forgotten.
package app.core;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.RememberObserver;
import kotlin.coroutines.CoroutineContext;

final class RememberedScope implements TaskScope, RememberObserver {
    private final CompositionScopedCoroutineScopeCanceller real;

    RememberedScope(CompositionScopedCoroutineScopeCanceller real) {
        this.real = real;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return real.getCoroutineScope().getCoroutineContext();
    }

    @Override
    public void onRemembered() {
        real.onRemembered();
    }

    @Override
    public void onForgotten() {
        real.onForgotten();
    }

    @Override
    public void onAbandoned() {
        real.onAbandoned();
    }
}

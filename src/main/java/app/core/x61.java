// Compose's LaunchedEffectImpl (the remembered observer that runs a LaunchedEffect's block) under its short name.
package app.core;

import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.RememberObserver;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Forwards each of the three RememberObserver callbacks to the one LaunchedEffectImpl built in the
 * constructor, so the composer drives the effect through this wrapper.
 */
public final class x61 implements RememberObserver {
    private final LaunchedEffectImpl real;

    /**
     * Making the wrapper launches nothing; the task starts in a scope over parentContext only once
     * onRemembered runs.
     */
    public x61(CoroutineContext parentContext, Function2 task) {
        real = new LaunchedEffectImpl(parentContext, task);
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

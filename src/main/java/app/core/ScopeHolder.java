/*
 * Wraps a real recompose scope and, once at construction, registers on it a restart callback that
 * looks up whichever of four lambda fields is set at the moment the scope restarts. Since the
 * lookup happens on each restart, a field assigned after construction is still the one called.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose's ScopeUpdateScope, the value of endRestartGroup. The lowered code stores its restart
 * lambda in a field (block, onRestart, restarter or d, by file); the real scope calls that lambda
 * with the Editor for the composer it recomposes with. RestartHandle and RestartScope are other
 * names for it.
 */
public class ScopeHolder implements ScopeUpdateScope {
    public final ScopeUpdateScope real;
    public Function2 block;
    public Function2 onRestart;
    public Function2 restarter;
    public Function2 d;

    ScopeHolder(ScopeUpdateScope real) {
        this.real = real;
        real.updateScope(new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer composer, Integer changed) {
                // First non-null wins, in the order block, onRestart, restarter, d; with all four
                // null the restart does nothing.
                Function2 lambda = block != null ? block : onRestart != null ? onRestart : restarter != null ? restarter : d;
                if (lambda != null) {
                    lambda.invoke(Editor.of(composer), changed);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void updateScope(Function2<? super Composer, ? super Integer, Unit> block) {
        real.updateScope(block);
    }
}

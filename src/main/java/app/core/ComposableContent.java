/*
 * Wraps the lowered code's lambdas as Compose's ComposableLambda. of builds the runtime instance
 * from the key, the tracked flag and the converted block, and returns a two-argument function that
 * forwards each call to that instance.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

/**
 * A composable lambda with no parameters, (composer, changed) -> Unit, as Compose compiles
 * `@Composable () -> Unit`. The real runtime gets it through Editor.content.
 */
public interface ComposableContent extends Function2<Object, Object, Object> {
    /** Compose's composableLambdaInstance(key, tracked, block) for a lambda of the lowered code. */
    static ComposableContent of(int key, boolean tracked, Object block) {
        ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, Editor.content(block));
        // Casting to Function2 lets the returned lambda call the ComposableLambda with only
        // composer and changed.
        return (composer, changed) -> ((Function2) lambda).invoke(composer, changed);
    }
}

/*
 * Turns a block into a composable lambda remembered in the current composition under the given
 * key, wrapping it with Editor.content first. tracked is always true, and the changed argument
 * passed to Compose is always 0.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Compose's rememberComposableLambda(key, tracked = true, block) for a lambda of the lowered code,
 * which then gets the Editor when the real runtime calls it.
 */
public final class Lambdas {
    private Lambdas() {
    }

    public static Object composable(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, Editor.content(block), composer, 0);
    }
}

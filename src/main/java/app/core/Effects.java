/*
 * Static Java-callable wrappers over the Compose runtime's effect functions. Each effect helper
 * hands its key and lambda straight to EffectsKt with a changed mask of 0, so no argument is
 * marked as already known and the runtime compares the key on each composition. The two title
 * contents are built once, when the class loads.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Compose's effects under the files' names: rememberCoroutineScope, DisposableEffect, LaunchedEffect. */
public final class Effects {
    /** The inbox dialog's title (ContentLambda 17, "Уведомления") and the events review's (16, "Обзор событий"). */
    public static final ComposableContent inboxActions = ComposableContent.of(-1453071219, false, new ContentLambda((byte) 17));
    public static final ComposableContent reviewActions = ComposableContent.of(-2100553350, false, new ContentLambda((byte) 16));

    private Effects() {
    }

    /** rememberCoroutineScope's body as the lowered screens inline it: the scope goes into their own remembered slot. */
    public static CoroutineScope rememberScope(Composer composer) {
        // Each call builds a new scope from an empty coroutine context, wrapped in
        // CompositionCoroutineScope.
        return new CompositionCoroutineScope(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
    }

    public static void disposable(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    public static void launchedEffect(Object key, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** A disposable effect the screens type as a Callback (VoiceScreens' recorder release). */
    public static void disposableEffect(Object key, Callback effect, Composer composer) {
        // The cast needs the Callback to also be a Function1; otherwise it throws
        // ClassCastException.
        EffectsKt.DisposableEffect(key, (Function1) effect, composer, 0);
    }
}

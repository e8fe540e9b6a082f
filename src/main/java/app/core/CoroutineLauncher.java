package app.core;

/**
 * Takes a name string, a Consumer and the calling continuation.
 */
public interface CoroutineLauncher {
    Object launch(String str, Consumer consumer, AbstractContinuation abstractContinuation);

    /** kotlinx's launch with Kotlin's default mask, as the click actions call it under this name (AppComposables.launch). */
    static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
                                         kotlin.jvm.functions.Function2 block, int defaults) {
        return AppComposables.launch(scope, context, block, defaults);
    }
}

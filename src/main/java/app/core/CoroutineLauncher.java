package app.core;

/**
 * Takes a name string, a Consumer and the calling continuation.
 */
public interface CoroutineLauncher {
    Object launch(String str, Consumer consumer, AbstractContinuation abstractContinuation);
}

// Compose runtime's composeRuntimeError (ComposerKt) under the name ComposeLambda 14 calls; report is its composeImmediateRuntimeError.
package app.core;

public class ComposeErrors {
    /**
     * composeRuntimeError always throws, so fail never returns normally.
     */
    public static void fail(String message) {
        androidx.compose.runtime.ComposerKt.composeRuntimeError(message);
    }

    public static void report(String message) {
        androidx.compose.runtime.ComposerKt.composeImmediateRuntimeError(message);
    }
}

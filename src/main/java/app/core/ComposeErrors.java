// Compose runtime's composeRuntimeError (ComposerKt) under the name ComposeLambda 14 calls.
package app.core;

public final class ComposeErrors {
    public static void fail(String message) {
        androidx.compose.runtime.ComposerKt.composeRuntimeError(message);
    }
}

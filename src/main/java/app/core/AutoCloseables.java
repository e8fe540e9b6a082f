// Kotlin's AutoCloseable.use ending (AutoCloseableKt.closeFinally) under the name AttachmentLoader2 calls.
package app.core;

public final class AutoCloseables {
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        kotlin.AutoCloseableKt.closeFinally(closeable, cause);
    }
}

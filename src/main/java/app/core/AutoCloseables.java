// Kotlin's AutoCloseable.use ending (AutoCloseableKt.closeFinally) under the name AttachmentLoader calls.
package app.core;

public final class AutoCloseables {
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        kotlin.jdk7.AutoCloseableKt.closeFinally(closeable, cause);
    }
}

package app.core;

/** A holder of static members; here the built material icon AutoAwesome, kept after its first use (the icons library's cache field). */
public final class Closeables {
    public static VectorIcon autoAwesome;

    /** Kotlin's closeFinally (what `use` does when its block throws): closes, keeping the block's error. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    private Closeables() {
    }

    /** kotlinx's CoroutineScope(context). */
    public static kotlinx.coroutines.CoroutineScope scope(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }
}

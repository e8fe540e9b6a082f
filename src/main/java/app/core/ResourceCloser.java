package app.core;

import kotlin.jvm.internal.TypeIntrinsics;

/** Kotlin's checks on function objects and closeables (TypeIntrinsics, kotlin.io). */
public final class ResourceCloser {
    public static Object ensureReady(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        Closeables.closeFinally(closeable, cause);
    }
}

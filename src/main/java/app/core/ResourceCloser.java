/*
 * Gathers unrelated static entries in one place. ensureReady swaps its arguments into
 * TypeIntrinsics' order, function first and arity second, so the function is checked before a
 * cast, and closeFinally delegates to Closeables. The constants are aliases read from
 * ScreenLambdaLabels and Closeables.
 */
package app.core;

import kotlin.jvm.internal.TypeIntrinsics;

/** Kotlin's checks on function objects and closeables (TypeIntrinsics, kotlin.io); also the add-event dialog's field labels (ScreenLambda kind 3) and StateBinding's first node value. */
public final class ResourceCloser {
    public static Object ensureReady(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        Closeables.closeFinally(closeable, cause);
    }

    /** StateBinding's node starts with no mapped value. */
    public static final MappedValue DEFAULT = null;

    /**
     * These aliases are read once, when ResourceCloser's class is initialized, and hold whatever
     * ScreenLambdaLabels had at that moment.
     */
    public static final ComposableLambdaRef NOTE_LABEL = ScreenLambdaLabels.note;
    public static final ComposableLambdaRef FIRST_LABEL = ScreenLambdaLabels.time;
    public static final ComposableLambdaRef FIRST_TRAILING = ScreenLambdaLabels.timeHint;
    public static final ComposableLambdaRef SECOND_LABEL = ScreenLambdaLabels.duration;

    /** SnapshotStateList's lock as the copy's record (StateRecord.attach) names it. */
    public static final Object LOCK = Closeables.structureLock;
}

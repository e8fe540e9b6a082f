package app.core;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics: the equality and checks that compiled Kotlin code calls. */
public class Comparisons {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalsNullable(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** kotlinx's runBlocking(context, block) (AttachmentLoader2 variant 7 waits for its job with it). */
    public static Object await(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(context, block);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}

// Kotlin's COROUTINE_SUSPENDED (CoroutineSingletons) under the name EventLoaderContinuation returns it by.
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendMarker {
    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private SuspendMarker() {
    }
}

// Compose's MonotonicFrameClock as SuspendTask's frame loop (case 12) reaches it: the clock of a coroutine context, and withFrameNanos.
@file:OptIn(ExperimentalComposeApi::class)

package app.core

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext

object FrameClocks {
    /**
     * monotonicFrameClock throws IllegalStateException when the context has no MonotonicFrameClock
     * element, so the context must be one that carries a frame clock.
     */
    fun clockOf(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}

/**
 * Suspends until the clock's next frame, calls onFrame with that frame's time in nanoseconds and
 * returns its result.
 */
suspend fun <R> MonotonicFrameClock.awaitFrame(onFrame: (Long) -> R): R = withFrameNanos(onFrame)

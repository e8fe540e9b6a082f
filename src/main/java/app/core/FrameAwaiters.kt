// Compose runtime's BroadcastFrameClock as the frame clock copy (FrameDispatcher.kt) registers its awaiters: each one waits on a real clock's withFrameNanos, which calls onNewAwaiters for the first and resumes them at its sendFrame.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.core

import androidx.compose.runtime.BroadcastFrameClock
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.launch

class FrameAwaiters(initial: Int) {
    /**
     * Built on the first register, using that call's onNewAwaiters, and reused afterwards; the
     * onNewAwaiters of later calls is not attached to it.
     */
    private var clock: BroadcastFrameClock? = null

    fun register(awaiter: FrameAwaiter, onNewAwaiters: () -> Unit): DisposableHandle {
        val clock = clock ?: BroadcastFrameClock(onNewAwaiters).also { clock = it }
        // Unconfined starts the coroutine at once on the calling thread, so withFrameNanos has
        // queued the awaiter before register returns. The clock calls onNewAwaiters only when its
        // awaiter list goes from empty to non-empty.
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            (awaiter.continuation as Continuation<Any?>).resumeWith(runCatching { clock.withFrameNanos(awaiter.onFrame) })
        }
        // Disposing cancels the waiting job; withFrameNanos then throws CancellationException, and
        // runCatching hands it to the awaiter's continuation as a failure.
        return DisposableHandle { job.cancel() }
    }
}

/** An awaiter as the copy fills it (the real BroadcastFrameClock.FrameAwaiter is private to its package). */
class FrameAwaiter {
    /**
     * Both lateinit fields must be set before register: the launched coroutine reads them right
     * away, and an unset one throws UninitializedPropertyAccessException.
     */
    lateinit var continuation: Continuation<*>
    lateinit var onFrame: (Long) -> Any?
}

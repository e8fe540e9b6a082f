/*
 * Suspends callers until the next display frame in three ways. ChoreographerFrameClock either adds
 * its callback to the dispatcher's shared list under the dispatcher's lock, or posts it straight
 * to its own choreographer. CallbackFrameClock registers each awaiter in a collection and reports
 * new ones through onNewAwaiters. PausableFrameClock holds callers behind a latch before handing
 * them to the wrapped clock.
 */
package app.core

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock as FrameClock
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Runs frame callbacks on [choreographer], joining the dispatcher's frame when both share it. */
internal class ChoreographerFrameClock(
    val choreographer: Choreographer,
    private val dispatcher: UiDispatcher,
) : FrameClock {
    /**
     * The caller resumes with whatever onFrame returns for the frame time, or with the exception
     * it throws, because runCatching wraps the call.
     */
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        val uiDispatcher = dispatcher
        return suspendCancellableCoroutine { continuation ->
            val callback = Choreographer.FrameCallback { frameTimeNanos ->
                continuation.resumeWith(runCatching { onFrame(frameTimeNanos) })
            }
            if (uiDispatcher.choreographer == choreographer) {
                synchronized(uiDispatcher.lock) {
                    uiDispatcher.frameCallbacks.add(callback)
                    // Only the first awaiter in a batch posts dispatchCallback; three awaiters
                    // arriving before the frame cause one post, not three.
                    if (!uiDispatcher.frameScheduled) {
                        uiDispatcher.frameScheduled = true
                        uiDispatcher.choreographer.postFrameCallback(uiDispatcher.dispatchCallback)
                    }
                }
                // A cancelled caller's callback is taken out of the dispatcher's list so it is not
                // run at the next frame.
                continuation.invokeOnCancellation { uiDispatcher.removeFrameCallback(callback) }
            } else {
                // With a different choreographer the callback is posted and cancelled on that
                // choreographer alone.
                choreographer.postFrameCallback(callback)
                continuation.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
            }
        }
    }
}

/** Collects frame awaiters and reports new ones through [onNewAwaiters]. */
internal class CallbackFrameClock(private val onNewAwaiters: () -> Unit) : FrameClock {
    private val awaiters = FrameAwaiters(0)

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
        suspendCancellableCoroutine { continuation ->
            val awaiter = FrameAwaiter()
            awaiter.continuation = continuation
            awaiter.onFrame = onFrame
            // Cancelling the caller disposes the registration.
            val registration = awaiters.register(awaiter, onNewAwaiters)
            continuation.invokeOnCancellation { registration.dispose() }
        }
}

/** Delegates to [frameClock] once its latch is open. */
internal class PausableFrameClock(private val frameClock: FrameClock) : FrameClock {
    private val latch = FrameLatch()

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        // The latch is read under its lock; if it is open, the caller goes straight to the wrapped
        // clock.
        val isOpen = synchronized(latch.lock) { latch.isOpen }
        if (!isOpen) {
            suspendCancellableCoroutine<Unit> { continuation ->
                // The latch may have opened since it was read; then the caller goes on at once.
                synchronized(latch.lock) { if (latch.isOpen) continuation.resume(Unit) else latch.awaiters.add(continuation) }
                continuation.invokeOnCancellation {
                    synchronized(latch.lock) { latch.awaiters.remove(continuation) }
                }
            }
        }
        // This is reached after the latch wait resumes, or at once when the latch was already
        // open.
        return frameClock.withFrameNanos(onFrame)
    }
}

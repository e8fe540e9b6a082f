// The two detectors Compose foundation's detectDownAndDragGesturesWithObserver launches (BackgroundAction state 6): variant 1 press and release, variant 2 the drag, through the library's gesture functions.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class GestureDetectorTask(
    private val scope: PointerInputScope,
    private val observer: SettingsHolder,
    completion: Continuation<*>?,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Does not return while pointer input is active: both detectors loop gesture after gesture
     * until the coroutine is cancelled.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // Any variant other than 1 runs the drag detector, not only 2.
        if (variant.toInt() == 1) {
            // awaitEachGesture waits for every pointer to lift before it runs the block again, so
            // each gesture gives at most one onDown and onUp pair.
            scope.awaitEachGesture {
                // awaitFirstDown ignores downs that are already consumed, so a press that another
                // handler took starts nothing here.
                val down = awaitFirstDown()
                observer.onDown(down.position)
                // Waits for that pointer to come up.
                do {
                    // Only the first pointer's id is followed; other fingers pressing or lifting
                    // in the meantime do not end the wait.
                    val event = awaitPointerEvent()
                } while (event.changes.any { it.id == down.id && it.pressed })
                // Reached only once that pointer reports not pressed. If the coroutine is
                // cancelled first, awaitPointerEvent throws and onUp is not called.
                observer.onUp()
            }
        } else {
            // onDrag passes on only each event's drag amount, not a running total and not the
            // pointer change; detectDragGestures consumes the change itself.
            scope.detectDragGestures(
                onDragStart = { observer.onStart(it) },
                onDragEnd = { observer.onStop() },
                onDragCancel = { observer.onCancel() },
                onDrag = { _, offset -> observer.onDrag(offset) },
            )
        }
    }
}

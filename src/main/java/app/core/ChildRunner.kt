// Compose foundation's AwaitPointerEventScope.drag(pointerId, onDrag) (DragGestureDetector), the suspend fun whose frame ChildContinuation is: its owner the scope (ChildOwner), its callback onDrag.
package app.core

import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId

interface ChildOwner : AwaitPointerEventScope

object ChildRunner {
    @JvmStatic
    suspend fun ChildOwner.run(pointerId: Long, callback: OneArgFunction?): Boolean =
        drag(PointerId(pointerId)) { callback!!.invoke(it) }
}

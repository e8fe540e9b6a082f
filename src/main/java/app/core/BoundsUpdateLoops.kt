// The two owner loops WrappedComposition's content launches as effects (ConsentPageLambda default): 0 the accessibility bounds
// updates, 1 the content-capture bounds updates of its AndroidComposeView.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class BoundsUpdateLoops(private val composition: nb3, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Byte) : Lambda2 {
    @Suppress("UNCHECKED_CAST")
    override fun f(first: Any?, second: Any?): Any? {
        val owner = composition.e.real
        // kind 0 selects the accessibility loop; any other value, such as 1, selects the
        // content-capture loop.
        val loop: suspend () -> Unit =
            if (kind.toInt() == 0) suspend { owner.boundsUpdatesAccessibilityEventLoop() } else suspend { owner.boundsUpdatesContentCaptureEventLoop() }
        // Starts the loop on the calling thread without dispatch; the result is
        // COROUTINE_SUSPENDED while it waits, or Unit once it ends.
        return loop.startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)
    }
}

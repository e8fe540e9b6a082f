// Compose runtime's Latch (PausableMonotonicFrameClock's) with the lock and awaiters the frame clock copy (FrameDispatcher.kt) reads: private there, read by reflection.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.runtime.Latch
import kotlin.coroutines.Continuation

class FrameLatch {
    /**
     * The wrapped runtime Latch. Every property below reads from it, and this class keeps no state
     * of its own.
     */
    private val real = Latch()
    /**
     * The field is looked up by name on every access, so nothing at compile time confirms that
     * Latch still has a field called lock.
     */
    val lock: Any get() = PrivateFields.get(real, "lock")
    /**
     * isOpen is a member of Latch, so it is read directly, without reflection.
     */
    val isOpen: Boolean get() = real.isOpen

    /** Swapped with a spare list when the latch opens, so read each time. */
    val awaiters: MutableList<Continuation<Unit>> get() = PrivateFields.get(real, "awaiters")
}

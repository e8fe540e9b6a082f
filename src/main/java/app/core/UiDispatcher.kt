// Compose ui's AndroidUiDispatcher with the frame-callback state the frame clock copy (FrameDispatcher.kt) reads: private there, read by reflection.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher

/**
 * Every property reads its private field by name on each access. Nothing is cached, so each read
 * sees the dispatcher's current value.
 */
class UiDispatcher(private val real: AndroidUiDispatcher) {
    val choreographer: Choreographer get() = real.choreographer
    val lock: Any get() = PrivateFields.get(real, "lock")

    /** toRunOnFrame: swapped with a spare list at each frame, so read each time. */
    val frameCallbacks: MutableList<Choreographer.FrameCallback> get() = PrivateFields.get(real, "toRunOnFrame")

    /**
     * Both the getter and the setter go through PrivateFields each time, so a write lands in the
     * real dispatcher at once.
     */
    var frameScheduled: Boolean
        get() = PrivateFields.get(real, "scheduledFrameDispatch")
        set(value) = PrivateFields.set(real, "scheduledFrameDispatch", value)

    val dispatchCallback: Choreographer.FrameCallback get() = PrivateFields.get(real, "dispatchCallback")

    /**
     * A direct call on the dispatcher, not a reflective one.
     */
    fun removeFrameCallback(callback: Choreographer.FrameCallback) = real.removeFrameCallback(callback)
}

// Compose foundation's animateWithTarget (SnapFlingBehavior's private suspend fun: a snap animation to the target offset, cut at the cancel offset), the suspend fun whose frame SuspendState is; reached by reflection.
package app.core;

import androidx.compose.animation.core.AnimationState;
import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Holds one static entry point that reaches a private Compose function by name, so the snap
 * animation can run from outside the library.
 */
public final class Motion {
    /**
     * The raw form of a suspend call: it returns the result or the coroutine-suspended marker, and
     * the continuation receives the value later.
     */
    public static Object animate(MotionScope scope, float targetOffset, float cancelOffset, AnimationState state, MotionSpec spec,
            Function1 onAnimationStep, Continuation continuation) {
        // Arguments go through in the Kotlin function's parameter order, with the continuation
        // last.
        return PrivateFields.call(SnapFlingBehaviorKt.class, "animateWithTarget", scope, targetOffset, cancelOffset, state, spec,
                onAnimationStep, continuation);
    }
}

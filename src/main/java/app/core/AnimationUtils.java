// SnapFlingBehavior's private helpers that its frame lambdas (AnimationStep) call: coerceToTarget and animateDecay's consumeDelta; reached by reflection.
package app.core;

import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt;

public final class AnimationUtils {
    /**
     * Calls the private top-level function by name through PrivateFields, passing value and target
     * unchanged and returning its Float result.
     */
    public static float clampTarget(float value, float target) {
        return PrivateFields.<Float>call(SnapFlingBehaviorKt.class, "coerceToTarget", value, target);
    }

    /**
     * Passes scope.real, the foundation scope inside the app wrapper, because the private function
     * takes that type. Decay, callback and delta go through as given.
     */
    public static void applyDelta(AnimationScope scope, DecayFunction decay, Consumer callback, float delta) {
        PrivateFields.call(SnapFlingBehaviorKt.class, "animateDecay$consumeDelta", scope.real, decay, callback, delta);
    }
}

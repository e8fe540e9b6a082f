/*
 * Drives fling scrolling: fling runs a FlingBlock under the DEFAULT motion scale context and
 * reports the velocity left over, while animateTo chooses between a decay animation and a
 * spec-based animation for a given offset. Instances compare equal by the value of valueCache and
 * by the identity of the other two specs.
 */
package app.core

import kotlinx.coroutines.withContext
import kotlin.math.abs

internal class FloatAnimator(
    private val spring: FlingAnimation,
    private val scheduler: DecaySpec,
    private val valueCache: AnimSpec,
) : FlingHandler {

    private val dispatcher: MotionScale = MotionScales.DEFAULT

    override suspend fun fling(scope: ScrollSession, velocity: Float): Float =
        animateToInternal(scope, velocity, noOpFloatCallback)

    // Returns the remaining velocity, or 0 when nothing is left to scroll
    suspend fun animateToInternal(
        scope: ScrollSession,
        velocity: Float,
        onRemaining: (Float) -> Unit,
    ): Float {
        val result = animateValue(scope, velocity, onRemaining)
        return if (result.remaining != 0.0f) result.state.velocity else 0.0f
    }

    suspend fun animateValue(
        scope: ScrollTarget,
        velocity: Float,
        onRemaining: (Float) -> Unit,
    ): FlingResult {
        val result = withContext(dispatcher, FlingBlock(this, velocity, onRemaining, scope))
        // Called once the block completes normally, so the callback ends with a report of zero
        // remaining.
        onRemaining(0.0f)
        return result
    }

    suspend fun animateTo(
        scope: ScrollTarget,
        offset: Float,
        velocity: Float,
        onStep: RemainingUpdate,
    ): AnimState {
        if (abs(offset) == 0.0f || abs(velocity) == 0.0f) {
            return createAnimState(offset, velocity)
        }
        // Decay is used when it alone would travel at least the requested offset
        val animation = if (abs(decayTarget(scheduler, velocity)) >= abs(offset)) {
            FlingAnimation(scheduler, 14)
        } else {
            SpecAnimation(valueCache, 14)
        }
        return animation.animate(scope, offset, velocity, onStep).state
    }

    override fun equals(other: Any?): Boolean {
        if (other is FloatAnimator) {
            return other.valueCache == valueCache && other.scheduler === scheduler
            && other.spring === spring
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes all three fields; identity-equal specs share a hash code, so this stays
        // consistent with equals.
        var result = valueCache.hashCode()
        result = 31 * result + scheduler.hashCode()
        result = 31 * result + spring.hashCode()
        return result
    }
}

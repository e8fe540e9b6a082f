// The names SnapFlingBehavior's copy (FloatAnimator) is made of. FlingHandler is FlingBehavior (fling its performFling), ScrollSession/ScrollTarget ScrollScope, FlingAnimation the SnapLayoutInfoProvider, DecaySpec/AnimSpec the decay and snap specs, MotionScale MotionDurationScale (MotionScales.DEFAULT foundation's DefaultScrollMotionDurationScale), noOpFloatCallback TargetedFlingBehavior's NoOnReport, RemainingUpdate the (Float) -> Unit callback, createAnimState AnimationState(value, velocity), decayTarget calculateTargetValue from 0. SnapFlingBehavior.kt's private parts are made and called by reflection: FlingAnimation(decaySpec, 14) and SpecAnimation(spec, 14) are DecayApproachAnimation and TargetApproachAnimation (animate their approachAnimation), FlingResult their AnimationResult, FlingBlock fling's withContext block (SnapFlingBehavior$fling$result$1) on a real SnapFlingBehavior of the copy's provider and specs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DefaultScrollMotionDurationScale
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The private class names built from this prefix are resolved as strings at run time, so a renamed
 * library class fails only when the code runs.
 */
private const val SNAPPING = "androidx.compose.foundation.gestures.snapping."

/**
 * Implementers supply fling; performFling passes its ScrollScope receiver to it, so both return
 * the same remaining velocity.
 */
interface FlingHandler : FlingBehavior {
    suspend fun fling(scope: ScrollSession, velocity: Float): Float

    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = fling(this, initialVelocity)
}

/**
 * ScrollSession and ScrollTarget name the same ScrollScope type, so values pass between them with
 * no conversion.
 */
typealias ScrollSession = ScrollScope

typealias ScrollTarget = ScrollScope

/**
 * As a type this name means SnapLayoutInfoProvider; the function with the same name below builds a
 * SpecAnimation instead.
 */
typealias FlingAnimation = SnapLayoutInfoProvider

/**
 * These specs are fixed to Float, so the approach animations below animate a single Float offset.
 */
typealias DecaySpec = DecayAnimationSpec<Float>

typealias AnimSpec = AnimationSpec<Float>

typealias MotionScale = MotionDurationScale

typealias RemainingUpdate = (Float) -> Unit

object MotionScales {
    /**
     * A static field, so Java callers read the library's default scroll motion scale directly.
     */
    @JvmField
    val DEFAULT: MotionScale = DefaultScrollMotionDurationScale
}

/**
 * Read once, when this file's top-level properties are initialised; a missing class or field makes
 * that initialisation throw.
 */
val noOpFloatCallback: (Float) -> Unit =
    PrivateFields.get(Class.forName("androidx.compose.foundation.gestures.TargetedFlingBehaviorKt"), "NoOnReport")

/**
 * Starts at value, with velocity as the starting velocity; the library's AnimationState is
 * returned typed as AnimState.
 */
fun createAnimState(value: Float, velocity: Float): AnimState = AnimationState(value, velocity)

/**
 * Projects where a decay that starts at 0 comes to rest, so the result is a signed distance; a
 * negative velocity gives a negative target.
 */
fun decayTarget(spec: DecaySpec, velocity: Float): Float = spec.calculateTargetValue(0f, velocity)

/**
 * Wraps one private approach-animation object. The primary constructor is internal, so code
 * outside the module gets an instance only through the spec constructor or FlingAnimation.
 */
class SpecAnimation internal constructor(private val real: Any) {
    // The spec is the only argument passed to the private class's constructor, which is found by
    // name.
    constructor(spec: AnimSpec, kind: Int) : this(PrivateFields.construct<Any>(SNAPPING + "TargetApproachAnimation", spec))

    // Suspends the way the private suspend function does: the function gets the current
    // continuation and returns either a result or COROUTINE_SUSPENDED. The final value, whether
    // immediate or resumed later, is wrapped in FlingResult.
    suspend fun animate(scope: ScrollTarget, offset: Float, velocity: Float, onStep: RemainingUpdate): FlingResult =
        FlingResult(suspendCoroutineUninterceptedOrReturn<Any?> {
            // The arguments must follow the private function's parameter order, with the
            // continuation last as Kotlin passes it to a suspend function; any mismatch fails at
            // run time.
            PrivateFields.call(real, "approachAnimation", scope, offset, velocity, onStep, it)
        })
}

/**
 * Gives the same wrapper as SpecAnimation, but around the decay-based private class.
 */
fun FlingAnimation(spec: DecaySpec, kind: Int) = SpecAnimation(PrivateFields.construct<Any>(SNAPPING + "DecayApproachAnimation", spec))

/**
 * Each property calls the wrapped result's getter by name on every access, so nothing is cached
 * here.
 */
class FlingResult(private val real: Any?) {
    val remaining: Float
        get() = PrivateFields.call(real, "getRemainingOffset")

    val state: AnimState
        get() = PrivateFields.call(real, "getCurrentAnimationState")
}

/**
 * Builds a real SnapFlingBehavior from three private fields of owner and returns a block that runs
 * the library's own fling lambda and wraps its result.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun FlingBlock(owner: FloatAnimator, velocity: Float, onRemaining: (Float) -> Unit, scope: ScrollTarget): suspend CoroutineScope.() -> FlingResult {
    // The field names must match owner's declared fields; in order they feed the layout-info
    // provider, the decay spec and the snap spec.
    val behavior = SnapFlingBehavior(PrivateFields.get(owner, "spring"), PrivateFields.get(owner, "scheduler"), PrivateFields.get(owner, "valueCache"))
    // The lambda's constructor takes the behavior, velocity, callback, scope and a null
    // continuation, in that order; the instance is then used as a suspend block.
    val block: suspend CoroutineScope.() -> Any? = PrivateFields.construct(SNAPPING + "SnapFlingBehavior\$fling\$result\$1", behavior, velocity, onRemaining, scope, null)
    // Each call of the returned block runs that same private lambda instance and wraps what it
    // returns.
    return { FlingResult(block()) }
}

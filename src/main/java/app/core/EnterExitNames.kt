// Compose animation's pieces as the copy of EnterExitTransition's graphics-layer lambdas (ShaderAnimationFunction) names them: ValueAnimation the State of an animated value, EnterSpec/ExitSpec EnterTransition/ExitTransition (data their TransitionData, its scale the Scale with its packed origin), TransitionPhase EnterExitState, FloatHolder a FloatState, SampleTracker ui's VelocityTracker1D (addSample is addDataPoint), TimeSource the monotonic clock's reading and Durations Duration's negation and whole milliseconds (kotlin.time).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.Scale
import androidx.compose.animation.TransitionData
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import kotlin.time.Duration

/**
 * Every State member is delegated, so reading value always gives the wrapped animation's current
 * value.
 */
class ValueAnimation(real: State<Any?>) : State<Any?> by real

class EnterSpec(real: EnterTransition) {
    /**
     * Built once from the transition's data when the wrapper is made.
     */
    @JvmField val data = SpecData(real.data)
}

class ExitSpec(real: ExitTransition) {
    @JvmField val data = SpecData(real.data)
}

class SpecData internal constructor(real: TransitionData) {
    /**
     * Null when the transition carries no scale.
     */
    @JvmField val scale = real.scale?.let(::ScaleSpec)
}

class ScaleSpec internal constructor(real: Scale) {
    /**
     * TransformOrigin keeps its two pivot fractions packed into one Long; this is that raw Long.
     */
    @JvmField val origin: Long = real.transformOrigin.packedValue
}

class TransitionPhase(private val real: EnterExitState) {
    /**
     * Follows EnterExitState's declaration order: PreEnter 0, Visible 1, PostExit 2.
     */
    fun ordinal() = real.ordinal
}

class FloatHolder(real: FloatState) : FloatState by real

class SampleTracker(isDataDifferential: Boolean) {
    private val real = VelocityTracker1D(isDataDifferential)

    /**
     * The parameters are swapped relative to addDataPoint, which takes the time first.
     */
    fun addSample(value: Float, timeMillis: Long) = real.addDataPoint(timeMillis, value)
}

object TimeSource {
    /**
     * The raw reading can only be compared with other readings from the same monotonic clock.
     */
    @JvmStatic
    fun now(): Long = kotlin.time.TimeSource.Monotonic.markNow().reading
}

object Durations {
    @JvmStatic
    @JvmName("negate")
    fun negate(duration: Duration): Duration = -duration

    /**
     * Truncates toward zero, so 1.9 ms gives 1 and -1.9 ms gives -1.
     */
    @JvmStatic
    @JvmName("toMillis")
    fun toMillis(duration: Duration): Long = duration.inWholeMilliseconds
}

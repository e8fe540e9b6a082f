// Compose's FloatAnimationSpec as its copy (ValueSampler) names it: vectorize is toAnimationSpec (VectorConverter the TwoWayConverter, VectorizedSpec/VectorizedFloatSpec the real VectorizedFloatAnimationSpec), getValueFromNanos/getVelocityFromNanos/getDurationNanos/getEndVelocity are valueAt/valueAtTicks/ticksOf/sample.
package app.core

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedFloatAnimationSpec

/**
 * Implementers write the five short-named methods, and each FloatAnimationSpec override forwards
 * to one of them with its arguments in the same order.
 */
interface SpecProvider : FloatAnimationSpec {
    fun toAnimationSpec(converter: VectorConverter): VectorizedSpec

    fun valueAt(time: Long, initial: Float, target: Float, velocity: Float): Float

    fun valueAtTicks(time: Long, initial: Float, target: Float, velocity: Float): Float

    fun ticksOf(initial: Float, target: Float, velocity: Float): Long

    fun sample(initial: Float, target: Float, velocity: Float): Float

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float) =
        valueAt(playTimeNanos, initialValue, targetValue, initialVelocity)

    /**
     * Velocity lookups are answered by valueAtTicks, so that method has to return the velocity at
     * the given time.
     */
    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float) =
        valueAtTicks(playTimeNanos, initialValue, targetValue, initialVelocity)

    /**
     * ticksOf has to return the duration in nanoseconds, as getDurationNanos does.
     */
    override fun getDurationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float) = ticksOf(initialValue, targetValue, initialVelocity)

    /**
     * sample has to return the velocity at the end of the animation.
     */
    override fun getEndVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float) = sample(initialValue, targetValue, initialVelocity)

    /**
     * Wraps the converter, lets the implementer build a VectorizedSpec and then unwraps its real
     * spec. The cast is unchecked, so a spec built for another vector type fails only where it is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<Float, V>) =
        toAnimationSpec(VectorConverter(converter)).real as VectorizedFloatAnimationSpec<V>
}

class VectorConverter(@JvmField val real: TwoWayConverter<*, *>)

/**
 * Open, so that VectorizedFloatSpec can supply a real spec it builds itself.
 */
open class VectorizedSpec(@JvmField val real: VectorizedFloatAnimationSpec<*>)

/**
 * Builds the library's vectorized spec directly from any FloatAnimationSpec, typed over the base
 * AnimationVector.
 */
class VectorizedFloatSpec(spec: FloatAnimationSpec) : VectorizedSpec(VectorizedFloatAnimationSpec<AnimationVector>(spec))

// Compose's AnimationSpec as the copy of StartDelayAnimationSpec (DelayedInterceptor) implements it: vectorize is intercept (ui.Request the converter, ui.Response the vectorized spec); InterceptorBase is a real AnimationSpec under that name, DelayedResponse the real StartDelayVectorizedAnimationSpec (private in animation-core: made by reflection).
package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import app.core.ui.Request
import app.core.ui.Response

/**
 * Every vectorization passes through intercept, so an implementation can wrap or replace the
 * vectorized spec.
 */
interface Interceptor : AnimationSpec<Any?> {
    fun intercept(request: Request): Response

    /**
     * Wraps the converter in a Request and casts the returned spec back; the unchecked cast means
     * a wrong vector type fails later, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<Any?, V>): VectorizedAnimationSpec<V> =
        intercept(Request(converter)).spec as VectorizedAnimationSpec<V>
}

/**
 * A data class, so two bases wrapping equal specs compare equal.
 */
data class InterceptorBase(private val real: AnimationSpec<*>) : Interceptor {
    @Suppress("UNCHECKED_CAST")
    override fun intercept(request: Request) =
        Response((real as AnimationSpec<Any?>).vectorize(request.converter as TwoWayConverter<Any?, AnimationVector>))
}

/**
 * Wraps an already vectorized spec with a start delay in nanoseconds, e.g. 300 ms is 300_000_000;
 * the constructor is looked up for every instance.
 */
class DelayedResponse(response: Response, startDelayNanos: Long) : Response(
    Class.forName("androidx.compose.animation.core.StartDelayVectorizedAnimationSpec")
        .getDeclaredConstructor(VectorizedAnimationSpec::class.java, Long::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .newInstance(response.spec, startDelayNanos) as VectorizedAnimationSpec<*>,
)

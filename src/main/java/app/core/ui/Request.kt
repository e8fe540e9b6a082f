// Compose's TwoWayConverter and VectorizedAnimationSpec as the copy of StartDelayAnimationSpec (DelayedInterceptor) names them: it intercepts a Request (the converter vectorize is given) into a Response (the vectorized spec). app.core's Request and Response (the HTTP ones) have the same simple names, so DelayedInterceptor and Interceptor import these.
package app.core.ui

import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedAnimationSpec

class Request(@JvmField val converter: TwoWayConverter<*, *>)

open class Response(@JvmField val spec: VectorizedAnimationSpec<*>)

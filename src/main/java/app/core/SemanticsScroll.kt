// The names TextClassifyRunner runs by. Variant 1 is foundation's semanticsScrollBy scroll block (ScrollableKt$semanticsScrollBy$2): OffsetSource is ScrollingLogic (offsetFor its toFloat of a packed Offset), ScrollingScope NestedScrollScope, DragTarget the FloatRef of what was scrolled so far, DragStep its animate block (ScrollableKt$semanticsScrollBy$2$1), and SuspendAnimation.kt's animate inlined: springSpec = spring(), floatConverter = Float.VectorConverter, toVector = convertToVector, newInstance its newInstance, TargetAnimation = TargetBasedAnimation, AnimState = AnimationState, runAnimation = AnimationState.animate, FrameStep its frame lambda (SuspendAnimationKt$animate$3); the private lambdas are made by reflection. Variant 0's SelectionClassifier (text classification, which Compose 1.7 lacks) is declared by use.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")
package app.core

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.newInstance as newVectorLike
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

internal typealias OffsetSource = ScrollingLogic

internal typealias ScrollingScope = NestedScrollScope

/**
 * A FloatRef is a mutable box shared by reference, so what the step adds is visible to whoever
 * holds it.
 */
typealias DragTarget = Ref.FloatRef

typealias AnimState = AnimationState<Float, AnimationVector1D>

typealias TargetAnimation<T, V> = TargetBasedAnimation<T, V>

/**
 * Offset(offset) unpacks the Long into x and y; toFloat is ScrollingLogic's member, so the logic's
 * own orientation decides which component comes back.
 */
internal fun OffsetSource.offsetFor(offset: Long): Float = Offset(offset).toFloat()

/**
 * spring() with all defaults: no bounce, medium stiffness, no visibility threshold.
 */
fun springSpec() = spring<Float>()

val floatConverter = Float.VectorConverter

val <T, V : AnimationVector> TwoWayConverter<T, V>.toVector: (T) -> V
    get() = convertToVector

/**
 * Gives a new vector of the receiver's dimension, not the receiver itself.
 */
fun <V : AnimationVector> V.newInstance(): V = newVectorLike()

/**
 * Suspends while the state runs the animation from startTimeNanos, calling block once per frame,
 * until it ends or is cancelled.
 */
suspend fun <T, V : AnimationVector> runAnimation(
    state: AnimationState<T, V>,
    animation: Animation<T, V>,
    startTimeNanos: Long,
    block: androidx.compose.animation.core.AnimationScope<T, V>.() -> Unit,
) = state.animate(animation, startTimeNanos, block)

/**
 * Reflectively builds the library's private step lambda; the three arguments must match its
 * constructor order (scrolled-so-far ref, scroll logic, nested scope), or construction fails at
 * run time.
 */
internal fun DragStep(target: DragTarget, state: OffsetSource, scope: ScrollingScope, kind: Int): (Float, Float) -> Unit =
    PrivateFields.construct("androidx.compose.foundation.gestures.ScrollableKt\$semanticsScrollBy\$2\$1", target, state, scope)

/**
 * Built the same way from the step and the Float converter; the result has exactly the block type
 * runAnimation takes.
 */
fun FrameStep(block: (Float, Float) -> Unit, kind: Int): androidx.compose.animation.core.AnimationScope<Float, AnimationVector1D>.() -> Unit =
    PrivateFields.construct("androidx.compose.animation.core.SuspendAnimationKt\$animate\$3", block, floatConverter)

/**
 * A fun interface, so a three-argument Kotlin lambda can stand in for it.
 */
fun interface SelectionClassifier {
    fun classify(text: CharSequence, timeout: Long, classifier: TextClassifier)
}

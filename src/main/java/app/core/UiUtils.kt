// Compose helpers under the names the copies call them by: a TextRange, Animatable.animateTo with Kotlin's defaults mask, and a modifier node's currentValueOf.
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.text.TextRange

typealias AnimatableValue = Animatable<Float, AnimationVector1D>

object UiUtils {
    @JvmStatic
    fun range(start: Int, end: Int) = TextRange(start, end)

    @JvmStatic
    fun <T> localValue(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)

    /** animateTo; the copy passes no velocity where the initial velocity goes, so the current one is kept; mask 8 leaves the frame block out. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    suspend fun animate(animatable: AnimatableValue, target: Float, spec: AnimationSpec<*>, initialVelocity: Any?, block: (AnimatableValue.() -> Unit)?, mask: Int) =
        animatable.animateTo(target, spec as AnimationSpec<Float>, initialVelocity as? Float ?: animatable.velocity, block ?: {})
}

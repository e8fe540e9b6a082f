// Compose's tween and infiniteRepeatable under the mascot's names, with the lowered defaults masks (tween: 4 easing; repeatForever: 2 repeat mode).
package app.core

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween as composeTween

/**
 * Every value below is read from ColorTokens once, when the object is first initialised. Later
 * reads return those stored values and compute nothing anew.
 */
object AnimationSpecs {
    /**
     * Bit 4 set in defaults means no easing was given, so Compose's default tween easing applies
     * and easing is never read. With the bit clear, easing must be non-null or !! throws. The
     * delay is always tween's default of 0.
     */
    @JvmStatic
    fun tween(durationMillis: Int, defaults: Int, easing: Easing?): TweenSpec<Float> =
        if (defaults and 4 != 0) composeTween(durationMillis) else composeTween(durationMillis, easing = easing!!)

    /**
     * Bit 2 set keeps infiniteRepeatable's default RepeatMode.Restart. With the bit clear,
     * repeatMode is required and must be non-null.
     */
    @JvmStatic
    fun repeatForever(animation: DurationBasedAnimationSpec<Float>, repeatMode: RepeatMode?, defaults: Int): InfiniteRepeatableSpec<Float> =
        if (defaults and 2 != 0) infiniteRepeatable(animation) else infiniteRepeatable(animation, repeatMode!!)
}

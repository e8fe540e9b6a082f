// lifecycle-runtime-compose's LifecycleEventEffect (a) under its short name; S a motion token's spec (Material3 1.4's MotionScheme, which
// 1.3.1 lacks: its spring()).
package app.core

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect

object ze0 {
    /** LifecycleEventEffect(event, lifecycleOwner, onEvent) with Kotlin's defaults mask (2: the local lifecycle owner). */
    @JvmStatic
    fun a(event: Lifecycle.Event, owner: LifecycleOwner?, onEvent: Lambda0, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composer.emit {
            if (owner == null) LifecycleEventEffect(event) { onEvent.invoke() } else LifecycleEventEffect(event, owner) { onEvent.invoke() }
        }

    @JvmStatic
    fun S(@Suppress("UNUSED_PARAMETER") token: MotionSchemeKeyTokens, @Suppress("UNUSED_PARAMETER") composer: Composer): FiniteAnimationSpec<Float> = spring()
}

// lifecycle-runtime-compose's LifecycleEventEffect (a) under its short name.
package app.core

import androidx.compose.runtime.Composer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect

object ze0 {
    /** LifecycleEventEffect(event, lifecycleOwner, onEvent) with Kotlin's defaults mask (2: the local lifecycle owner). */
    @JvmStatic
    fun a(event: Lifecycle.Event, owner: LifecycleOwner?, onEvent: ip0, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composer.emit {
            if (owner == null) LifecycleEventEffect(event) { onEvent.invoke() } else LifecycleEventEffect(event, owner) { onEvent.invoke() }
        }
}

// rememberContentState's DisposableEffect (kind 12) on foundation 1.9's text context menu provider (ActionContent), which foundation 1.7.6 lacks:
// nothing to release.
package app.core

import androidx.compose.runtime.DisposableEffectScope

object p {
    @JvmStatic
    fun p(@Suppress("UNUSED_PARAMETER") holder: ActionContent, @Suppress("UNUSED_PARAMETER") kind: Byte): Lambda1 = object : Lambda1 {
        // A DisposableEffect must return a result, and onDispose with an empty block gives one;
        // the cast requires value to be the effect's scope.
        override fun g(value: Any?): Any = (value as DisposableEffectScope).onDispose { }
    }
}

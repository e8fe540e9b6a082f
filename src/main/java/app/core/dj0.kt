// FeedbackKt.FeedbackScreen as the lowered code calls it (dj0.b: onBack, the composer, the changed flags).
package app.core

import androidx.compose.runtime.Composer

object dj0 {
    /**
     * onBack is wrapped in a new Kotlin lambda, and runs each time FeedbackScreen calls its back
     * callback.
     */
    @JvmStatic
    fun b(onBack: Lambda0, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.emit { FeedbackScreen { onBack.invoke() } }
}

// Compose's spring() under the name the copies call it by, with Kotlin's defaults mask (4 leaves visibilityThreshold out).
package app.core

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

object SpringFactory {
    @JvmStatic
    fun create(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> =
        spring(dampingRatio, stiffness, if (mask and 4 != 0) null else visibilityThreshold)
}

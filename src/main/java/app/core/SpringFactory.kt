// Compose's spring() under the name the copies call it by, with Kotlin's defaults mask (4 leaves visibilityThreshold out);
// also the GigaChat key field's label slot ("Authorization Key"), under the name the lowered code reads it from.
package app.core

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

object SpringFactory {
    /**
     * Bit 4 of mask marks visibilityThreshold as defaulted and passes null instead: mask 4 ignores
     * the given value and mask 0 uses it. dampingRatio and stiffness always pass through.
     */
    @JvmStatic
    fun create(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> =
        spring(dampingRatio, stiffness, if (mask and 4 != 0) null else visibilityThreshold)

    /**
     * Typed as Any: given a composer, it hands it a block that shows the fixed label, and the Int
     * argument is not read.
     */
    @JvmField
    val inputLabel: Any = { composer: Composer, _: Int -> composer.emit { Text("Authorization Key") } }
}

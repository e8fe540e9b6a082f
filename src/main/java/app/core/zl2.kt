// Compose's size modifiers (fillMaxSize, fillMaxWidth, height, wrapContentSize) under their short names.
package app.core

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier

object zl2 {
    @JvmField
    val c: ComposeModifier = UiModifier.wrap(Modifier.fillMaxSize())

    @JvmStatic
    fun d(modifier: Modifier?, fraction: Float): ComposeModifier = Sizes.fillMaxWidth(modifier, fraction)

    @JvmStatic
    fun f(modifier: Modifier?, height: Float): ComposeModifier = Sizes.height(modifier, height)

    /** wrapContentSize() with Kotlin's defaults mask (2: align = Center, 4: unbounded = false). */
    @JvmStatic
    fun t(modifier: Modifier?, @Suppress("UNUSED_PARAMETER") mask: Int): ComposeModifier = UiModifier.wrap(UiModifier.real(modifier).wrapContentSize())
}

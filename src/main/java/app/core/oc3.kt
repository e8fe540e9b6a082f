// Compose's padding and border modifiers (F: padding(horizontal, vertical) with the defaults mask), rememberComposableLambda (as ComposableLambdaRef) and Char.isWhitespace under their short names.
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object oc3 {
    @JvmStatic
    fun D(modifier: Modifier?, all: Float): ComposeModifier = Geometry.padding(modifier, all)

    @JvmStatic
    fun E(modifier: Modifier?, horizontal: Float, vertical: Float): ComposeModifier = Geometry.padding(modifier, horizontal, vertical)

    /**
     * mask follows Kotlin's default-argument convention: a set bit makes Geometry.padding take its
     * default for that argument instead of the value passed.
     */
    @JvmStatic
    fun F(modifier: Modifier?, horizontal: Float, vertical: Float, mask: Int): ComposeModifier = Geometry.padding(modifier, horizontal, vertical, mask)

    @JvmStatic
    fun G(modifier: Modifier?, start: Float, top: Float, end: Float, bottom: Float, mask: Int): ComposeModifier =
        Geometry.padding(modifier, start, top, end, bottom, mask)

    @JvmStatic
    fun i(modifier: Modifier?, width: Float, color: Long, shape: Shape): ComposeModifier = Geometry.border(modifier, width, color, shape)

    /**
     * For a given key at the same call site, the same lambda comes back on each recomposition,
     * updated to run block.
     */
    @JvmStatic
    fun J(key: Int, block: Any, composer: Composer): ComposableLambdaRef = ComposableLambdaRef(Lambdas.composable(key, block, composer))

    /**
     * Kotlin's isWhitespace also accepts Unicode spaces such as the no-break space U+00A0, not
     * just space, tab and newline.
     */
    @JvmStatic
    fun z(c: Char): Boolean = c.isWhitespace()
}

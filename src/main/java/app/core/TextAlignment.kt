// Compose's TextAlign as the lowered code builds it (new TextAlignment(3)): the value of the real
// TextAlign (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
package app.core

import androidx.compose.ui.text.style.TextAlign

/**
 * value is kept as given; only real checks it.
 */
class TextAlignment(@JvmField val value: Int) {
    /**
     * Any value outside 1 to 6, such as 0, maps to TextAlign.Unspecified, which leaves alignment
     * to the text style.
     */
    fun real(): TextAlign = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }
}

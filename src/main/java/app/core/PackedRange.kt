// Compose's TextRange (a packed start/end pair) under the name TextClassificationResult calls: equality and text of the packed value.
package app.core

import androidx.compose.ui.text.TextRange

object PackedRange {
    @JvmStatic
    fun equalsPacked(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun format(packed: Long): String = TextRange((packed shr 32).toInt(), packed.toInt()).toString()
}

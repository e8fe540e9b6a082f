// Compose's text-field selection as the magnifier's centre (ActionRunnable kind 21) reads it, over the real text layout; no screen in the tree creates it yet.
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

/**
 * Values are fixed at construction; only mode is a snapshot state that changes later, and cursor
 * and selectedText may be null.
 */
class StyleSpan(
    @JvmField val mode: MutableState<SelectionMode?>,
    @JvmField val layout: LayoutHolder?,
    @JvmField val editor: PositionMapping,
    private val cursor: PackedOffset?,
    private val selectedText: AnnotatedText?,
    private val selection: PackedOffset,
) {
    fun getCursor() = cursor

    fun getSelectedText() = selectedText

    /** The selection as a packed TextRange: start in the high half, end in the low half. */
    fun getSelection() = selection
}

/** Compose's OffsetMapping.originalToTransformed. */
fun interface PositionMapping {
    fun mapPosition(offset: Int): Int
}

class PackedOffset(@JvmField val packed: Long)

class PackedSize(@JvmField val packed: Long) {
    /** The packed value (an entry's size, ActionDispatcher 23). */
    fun packedValue(): Long = packed

    companion object {
        @JvmStatic
        fun equalsPacked(first: Long, second: Long) = first == second
    }
}

class AnnotatedText(@JvmField val value: String)

/** The when-mapping of the dragged handle: 1 and 2 take the selection's start, 3 its end. */
object ModeIndexes {
    @JvmField
    val byMode = IntArray(SelectionMode.entries.size) { it + 1 }
}

object SelectionRange {
    const val DEFAULT = 0
}

/** The text field's state: its transformed text and its layout. */
class LayoutHolder(@JvmField val input: Input, private val result: TextFieldLayout?) {
    class Input(@JvmField val value: AnnotatedText?)

    fun getResult() = result
}

/** The text field's layout: the text layout and the positions between the decoration box and the inner text. */
class TextFieldLayout(value: TextLayoutResult, private val inner: LayoutCoordinates, private val decoration: LayoutCoordinates) {
    /**
     * lines and its metrics wrap the same TextLayoutResult, so every line query reads one layout.
     */
    @JvmField val lines = LayoutLines(value)

    fun cursorPosition(position: Long): Long {
        // The position packs x's float bits in the high 32 bits and y's in the low 32, the layout
        // of a packed Offset.
        val offset = Offset(Float.fromBits((position shr 32).toInt()), Float.fromBits(position.toInt()))
        // A detached coordinate set cannot convert positions, so the input is returned unchanged.
        if (!inner.isAttached || !decoration.isAttached) return position
        // Maps the point from the decoration box's coordinates into the inner text's.
        val local = inner.localPositionOf(decoration, offset)
        // Masking y keeps its sign extension out of x's half: y = -1f has raw bits 0xBF800000,
        // which widened unmasked would fill the high half with ones.
        return (local.x.toRawBits().toLong() shl 32) or (local.y.toRawBits().toLong() and 0xffffffffL)
    }
}

class LayoutLines(private val layout: TextLayoutResult) {
    @JvmField val metrics = LineMetrics(layout)

    fun getLineLeft(line: Int) = layout.getLineLeft(line)

    fun getLineRight(line: Int) = layout.getLineRight(line)
}

class LineMetrics(private val layout: TextLayoutResult) {
    fun lineFor(offset: Int) = layout.getLineForOffset(offset)

    fun getLineTop(line: Int) = layout.getLineTop(line)

    fun getLineBottom(line: Int) = layout.getLineBottom(line)
}

// Compose foundation's TextFieldSelectionManager and its text-field types under the names the copies of its cut (SuspendTask case 15) and copy (ClipboardCopier) use.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.content.ClipData
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.UndoManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.platform.AndroidClipboardManager
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.convertToCharSequence
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getSelectedText
import androidx.compose.ui.text.input.getTextAfterSelection
import androidx.compose.ui.text.input.getTextBeforeSelection

/**
 * The file-level Suppress lets these aliases and extensions reach TextFieldSelectionManager's
 * internal members, such as value, editable and undoManager.
 */
internal typealias SelectionManager = TextFieldSelectionManager
internal typealias NoteEditorState = TextFieldValue
internal typealias StyledText = AnnotatedString
internal typealias StyledTextBuilder = AnnotatedString.Builder
/**
 * MaskedTransformation and HiddenTextTransformation name the same type, as do AndroidClipboard and
 * PlatformClipboard, so either alias of a pair can be used for the other.
 */
internal typealias MaskedTransformation = PasswordVisualTransformation
internal typealias AndroidClipboard = AndroidClipboardManager
internal typealias PlatformClipboard = AndroidClipboardManager
internal typealias HiddenTextTransformation = PasswordVisualTransformation

internal fun SelectionManager.value(): TextFieldValue = value
internal fun SelectionManager.isEditable(): Boolean = editable
internal val SelectionManager.transformation get() = visualTransformation
internal val SelectionManager.valueListener get() = onValueChange
internal val SelectionManager.undoState get() = undoManager
internal val SelectionManager.clipboard get() = clipboardManager
internal fun SelectionManager.createValue(text: AnnotatedString, selection: TextRange) = TextFieldValue(text, selection)

/** The manager's own (private) setHandleState, with the copy's HandleState. */
internal fun SelectionManager.setSelectionMode(mode: SelectionMode) {
    // values()[mode.ordinal] maps by position, so SelectionMode must list its constants in
    // HandleState's order; the method is looked up again on every call.
    TextFieldSelectionManager::class.java.getDeclaredMethod("setHandleState", HandleState::class.java)
        .apply { isAccessible = true }.invoke(this, HandleState.values()[mode.ordinal])
}

/**
 * Only invokes the function with the value, nothing in between.
 */
fun ((TextFieldValue) -> Unit).onChange(value: TextFieldValue) = invoke(value)

/** Setting it asks the undo manager for a snapshot of the next change (its forceNextSnapshot). */
internal var UndoManager?.forceSnapshot: Boolean
    get() = this != null && UndoManager::class.java.getDeclaredField("forceNextSnapshot").run { isAccessible = true; getBoolean(this@forceSnapshot) }
    set(value) { if (value) this?.forceNextSnapshot() }

internal val ClipboardManager.owner get() = this
/**
 * Gives the platform clipboard that backs the Compose one.
 */
internal fun ClipboardManager.clipboardManager() = nativeClipboard

object TextRanges {
    /**
     * Collapsed means start equals end, a caret with nothing selected: TextRange(3, 3) is
     * collapsed, TextRange(3, 5) is not.
     */
    @JvmStatic fun isCollapsed(range: TextRange) = range.collapsed
    @JvmStatic fun start(range: TextRange) = range.start
}

object TextValues {
    @JvmStatic fun selectedText(value: TextFieldValue) = value.getSelectedText()
    /**
     * Each takes at most maxChars characters beside the selection. For "hello world" with
     * selection 6..11 and maxChars 3, the text before is "lo " and the text after is empty.
     */
    @JvmStatic fun textBeforeSelection(value: TextFieldValue, maxChars: Int) = value.getTextBeforeSelection(maxChars)
    @JvmStatic fun textAfterSelection(value: TextFieldValue, maxChars: Int) = value.getTextAfterSelection(maxChars)
}

internal fun StyledTextBuilder.build() = toAnnotatedString()

internal fun selectedText(value: TextFieldValue) = value.getSelectedText()

/**
 * start may exceed end, giving a reversed range; TextRange keeps that direction, and its min and
 * max give the ordered bounds.
 */
internal fun TextSpan(start: Int, end: Int) = TextRange(start, end)

/**
 * Delegates to UiFactories, which decides the entry's form.
 */
internal fun toClipEntry(text: AnnotatedString) = UiFactories.toClipEntry(text)

/*
 * Copies the current non-empty selection to the system clipboard as a clip entry and can collapse
 * the selection afterwards; nothing is copied when the text uses HiddenTextTransformation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.CoroutineScope

internal class ClipboardCopier(
    private val state: SelectionManager,
    private val copyEnabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var text: StyledText? = null

        if (!state.value.selection.collapsed && state.transformation !is HiddenTextTransformation) {
            // The text is read before the selection is collapsed below, since after collapsing
            // nothing would be selected.
            text = selectedText(state.value)

            if (copyEnabled) {
                // Collapse the selection to its end and hide the handles
                val end = state.value.selection.max
                val newState = state.createValue(state.value.annotatedString, TextSpan(end, end))
                state.valueListener.onChange(newState)
                state.setSelectionMode(SelectionMode.None)
            }
        }

        if (text != null) {
            val clipboard = state.clipboard
            // With no clipboard attached, the selection may still have been collapsed, but nothing
            // is copied.
            if (clipboard != null) {
                val entry = toClipEntry(text)
                (clipboard as PlatformClipboard).owner.clipboardManager().setPrimaryClip(entry.clipData)
            }
        }
    }
}

// Compose's ComposeView as MainActivity makes it: the real AbstractComposeView, whose content is
// a composable lambda of the lowered code (it gets the Editor).
package app.core

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class ComposeHostView(context: Context) : AbstractComposeView(context) {
    /**
     * Held in snapshot state, so setting it recomposes Content with the new lambda. It stays null
     * until setContent, and until then Content draws nothing.
     */
    private val content = mutableStateOf<(@Composable () -> Unit)?>(null)

    /**
     * Stays false until setContent, so attaching the view before any content exists builds no
     * composition.
     */
    override var shouldCreateCompositionOnAttachedToWindow = false
        private set

    @Composable
    override fun Content() {
        content.value?.invoke()
    }

    @Suppress("UNCHECKED_CAST")
    fun setContent(content: Any) {
        shouldCreateCompositionOnAttachedToWindow = true
        this.content.value = Editor.content(content) as @Composable () -> Unit
        // A view that is already attached gets no further attach callback, so the composition is
        // made here; otherwise attaching makes it.
        if (isAttachedToWindow) createComposition()
    }
}

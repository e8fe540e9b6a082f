// Compose factories under the names the copies call them by: spring() (through SpringFactory) and a clipboard entry for text.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.content.ClipData
import androidx.compose.animation.core.Spring
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.convertToCharSequence
import androidx.compose.ui.text.AnnotatedString

/**
 * springSpec swaps in Spring.DampingRatioNoBouncy whenever bit 1 of mask is set, whatever ratio
 * was passed, and still hands the whole mask on to SpringFactory. For example, mask 1 with
 * dampingRatio 0.3 springs at ratio 1, with no bounce. toClipEntry wraps the text's characters in
 * a ClipData plain-text entry labelled "plain text".
 */
object UiFactories {
    /** spring() with Kotlin's defaults mask: 1 leaves dampingRatio out (the other bits as SpringFactory reads them). */
    @JvmStatic
    fun springSpec(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int) =
        SpringFactory.create(if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio, stiffness, visibilityThreshold, mask)

    /** The plain-text clip that Compose's clipboard manager makes of a text. */
    @JvmStatic
    fun toClipEntry(text: AnnotatedString) = ClipEntry(ClipData.newPlainText("plain text", text.convertToCharSequence()))
}

// Runs a library composable with the composer the lowered code holds (it calls composables with
// the composer in hand, outside a @Composable function); and the modifiers the Java holders make
// through Kotlin.
package app.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * emit casts the lambda to its compiled (composer, changed) form and calls it with the empty
 * change mask 0; value does the same and returns the result.
 */
@Suppress("UNCHECKED_CAST")
internal fun Composer.emit(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(this, 0)
}

/** A composable lambda of the lowered code as a content slot of a library composable. */
@Suppress("UNCHECKED_CAST")
internal fun slot(lambda: Any?): (@Composable () -> Unit)? = Editor.content(lambda) as (@Composable () -> Unit)?

@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.value(content: @Composable () -> T): T = (content as (Composer, Int) -> T).invoke(this, 0)

/**
 * Foundation's BasicText(text, modifier, style, overflow, softWrap, maxLines, minLines) with
 * Kotlin's defaults mask over those parameters (2 modifier, 4 style, 8 overflow, 16 softWrap,
 * 32 maxLines, 64 minLines).
 */
fun basicText(
    text: String, modifier: Modifier?, style: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    composer: Composer, defaults: Int,
) {
    // A 0 bit in defaults means the caller supplied that parameter. For example, defaults 2 leaves
    // out the modifier, so Modifier is used, while the style at bit 4 is still read.
    fun given(bit: Int) = defaults and bit == 0
    composer.emit {
        // Omitted parameters get the values chosen here: Modifier, TextStyle.Default, Clip,
        // wrapping on, unlimited lines and one minimum line. A null style from TextStyleSpec.real
        // also falls back to TextStyle.Default.
        BasicText(
            text, if (given(2)) UiModifier.real(modifier) else Modifier,
            (if (given(4)) TextStyleSpec.real(style) else null) ?: TextStyle.Default,
            overflow = if (given(8)) AppText.overflowOf(overflow) else TextOverflow.Clip,
            softWrap = !given(16) || softWrap,
            maxLines = if (given(32)) maxLines else Int.MAX_VALUE,
            minLines = if (given(64)) minLines else 1,
        )
    }
}

// Modifiers whose real functions take value classes (Role, Dp), for the Java holders.

fun clickable(modifier: Modifier?, onClick: () -> Unit): ComposeModifier = UiModifier.wrap(UiModifier.real(modifier).clickable(onClick = onClick))

/**
 * Only the two handlers are set; combinedClickable's other options keep their library defaults.
 */
@OptIn(ExperimentalFoundationApi::class)
fun combinedClickable(modifier: Modifier?, onClick: () -> Unit, onLongClick: (() -> Unit)?): ComposeModifier =
    UiModifier.wrap(UiModifier.real(modifier).combinedClickable(onLongClick = onLongClick, onClick = onClick))

/**
 * Unwraps the modifier, clips it to the shape, then wraps the result back into a ComposeModifier.
 */
fun clip(modifier: Modifier?, shape: Shape): ComposeModifier = UiModifier.wrap(UiModifier.real(modifier).clip(shape))

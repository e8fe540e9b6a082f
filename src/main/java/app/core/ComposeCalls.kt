// Runs a library composable with the composer the lowered code holds (it calls composables with
// the composer in hand, outside a @Composable function); and the modifiers the Java holders make
// through Kotlin.
package app.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

@Suppress("UNCHECKED_CAST")
internal fun Composer.emit(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(this, 0)
}

/** A composable lambda of the lowered code as a content slot of a library composable. */
@Suppress("UNCHECKED_CAST")
internal fun slot(lambda: Any?): (@Composable () -> Unit)? = Editor.content(lambda) as (@Composable () -> Unit)?

@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.value(content: @Composable () -> T): T = (content as (Composer, Int) -> T).invoke(this, 0)

// Modifiers whose real functions take value classes (Role, Dp), for the Java holders.

fun clickable(modifier: Modifier?, onClick: () -> Unit): yk1 = UiModifier.wrap(UiModifier.real(modifier).clickable(onClick = onClick))

@OptIn(ExperimentalFoundationApi::class)
fun combinedClickable(modifier: Modifier?, onClick: () -> Unit, onLongClick: (() -> Unit)?): yk1 =
    UiModifier.wrap(UiModifier.real(modifier).combinedClickable(onLongClick = onLongClick, onClick = onClick))

fun clip(modifier: Modifier?, shape: Shape): yk1 = UiModifier.wrap(UiModifier.real(modifier).clip(shape))

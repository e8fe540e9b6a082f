// Runs a library composable with the composer the lowered code holds (it calls composables with
// the composer in hand, outside a @Composable function).
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
internal fun Composer.emit(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(this, 0)
}

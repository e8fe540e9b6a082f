// Compose's ProvidableCompositionLocal under its short name (a: provides).
package app.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

typealias m62 = ProvidableCompositionLocal<Any?>

/**
 * The value is typed Any?, so nothing checks its type until a reader of the local casts it.
 */
fun ProvidableCompositionLocal<Any?>.a(value: Any?): ProvidedValue<Any?> = provides(value)

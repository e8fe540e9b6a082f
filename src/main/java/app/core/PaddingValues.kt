// Compose's PaddingValues(start, top, end, bottom) as the lowered code builds it, with the sides in dp: the real padding values.
package app.core

import androidx.compose.ui.unit.dp

/**
 * Kotlin delegation forwards every PaddingValues call to one instance, built once from the four
 * sides converted to dp.
 */
class PaddingValues(start: Float, top: Float, end: Float, bottom: Float) :
    androidx.compose.foundation.layout.PaddingValues by androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

// Compose's background(color, shape) modifier under the files' names.
package app.core

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object Backgrounds {
    @JvmStatic
    fun background(modifier: Modifier?, color: Long, shape: Shape): yk1 =
        UiModifier.wrap(UiModifier.real(modifier).background(Color(color.toULong()), shape))
}

// Compose's Color.copy(alpha) and Color.Unspecified under the name the calendar tab gives them (ColorValues has the copy), and a
// colour role made of a colour scheme's colour as the Java code computes it (ColorRoles' tokens).
package app.core

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

object ColorUtils {
    @JvmField
    val unspecified = Color.Unspecified.value.toLong()

    @JvmStatic
    fun copyAlpha(alpha: Float, value: Long) = ColorValues.withAlpha(alpha, value)

    @JvmStatic
    fun role(of: (ColorScheme) -> Long) = ColorRole { Color(of(it).toULong()) }
}

// Compose's background(color, shape) modifier and Material3 CheckboxDefaults.colors(checked 1,
// unchecked 2, checkmark 4; a set bit takes the theme's colour) under the files'
// names.
package app.core

import androidx.compose.foundation.background
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object Backgrounds {
    /**
     * The Long holds the packed ULong bits of a Compose Color, so Color(bits) rebuilds it exactly
     * before it is drawn behind the content in the shape.
     */
    @JvmStatic
    fun background(modifier: Modifier?, color: Long, shape: Shape): ComposeModifier =
        UiModifier.wrap(UiModifier.real(modifier).background(Color(color.toULong()), shape))

    /**
     * Each set bit picks the theme colour for its slot. For example, defaults 5 takes the theme's
     * checked and checkmark colours but keeps the given unchecked colour.
     */
    @JvmStatic
    fun checkboxColors(checkedColor: Long, uncheckedColor: Long, checkmarkColor: Long, composer: Composer, defaults: Int): CheckboxColors =
        composer.value {
            // The theme defaults are read once per call and used only for the slots that defaults
            // marks.
            val colors = CheckboxDefaults.colors()
            // The unchecked slot falls back to the default unchecked border colour, the one that
            // draws the box outline.
            CheckboxDefaults.colors(
                checkedColor = if (defaults and 1 == 0) Color(checkedColor.toULong()) else colors.checkedBoxColor,
                uncheckedColor = if (defaults and 2 == 0) Color(uncheckedColor.toULong()) else colors.uncheckedBorderColor,
                checkmarkColor = if (defaults and 4 == 0) Color(checkmarkColor.toULong()) else colors.checkedCheckmarkColor,
            )
        }
}

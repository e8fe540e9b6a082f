// Material3's Switch as the lowered code calls it (render; Switches.toggle in ReferralInfoContent), and SwitchDefaults.colors (Updater.switchColors).
// The call carries no defaults mask: its modifier and enabled (null, false) stand for defaulted parameters.
package app.core

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

open class Switch {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun render(checked: Boolean, onCheckedChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, colors: Any?, composer: Composer, changed: Int) =
            composer.emit { Switch(checked, onCheckedChange as (Boolean) -> Unit, UiModifier.real(modifier), colors = colors as SwitchColors) }
    }
}

/**
 * Each Long holds a packed Color; toULong keeps its bits, so Color rebuilds the exact colour,
 * colour space included. Colours not passed, such as the disabled ones, keep SwitchDefaults' theme
 * values.
 */
fun switchColors(checkedThumb: Long, checkedTrack: Long, uncheckedThumb: Long, uncheckedTrack: Long, uncheckedBorder: Long, composer: Composer): SwitchColors =
    composer.value {
        SwitchDefaults.colors(
            checkedThumbColor = Color(checkedThumb.toULong()), checkedTrackColor = Color(checkedTrack.toULong()),
            uncheckedThumbColor = Color(uncheckedThumb.toULong()), uncheckedTrackColor = Color(uncheckedTrack.toULong()),
            uncheckedBorderColor = Color(uncheckedBorder.toULong()),
        )
    }

// The app's composables under their short name as the settings call them: w the card background, l a section's caption, p the screen header, m the footer mark.
package app.core

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.solvonia.gosha.R

object e70 {
    @JvmStatic
    fun w(modifier: Modifier?, color: Long, shape: Shape): yk1 = ComponentHelpers.background(modifier, color, shape)

    @JvmStatic
    fun l(text: String, modifier: Modifier?, composer: Composer, changed: Int) = Buttons.header(text, modifier, composer, changed)

    @JvmStatic
    fun p(title: String, subtitle: String, modifier: Modifier?, actions: Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
          @Suppress("UNUSED_PARAMETER") defaults: Int) =
        composer.emit { ScreenHeader(title, subtitle, UiModifier.real(modifier), slot(actions)) }

    /** The footer mark: the app's own icon in the accent colour. */
    @JvmStatic
    fun m(modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.emit {
        Icon(painterResource(R.drawable.ic_notification), null, UiModifier.real(modifier).size(32.dp), tint = AppColors.Accent)
    }
}

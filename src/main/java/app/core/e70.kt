// The app's composables under their short name as the settings and the consent page call them: w the card background, l a section's caption, p the screen header, m the footer mark, n the logo, a the divider, b the primary and j the secondary button, z the checkbox colours, h a card, c
// ProvidedContent's default content (foundation 1.9's context menu, which 1.7.6 lacks: nothing).
package app.core

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.solvonia.gosha.R

object e70 {
    @JvmStatic
    fun w(modifier: Modifier?, color: Long, shape: Shape): ComposeModifier = ComponentHelpers.background(modifier, color, shape)

    @JvmStatic
    fun l(text: String, modifier: Modifier?, composer: Composer, changed: Int) = Buttons.header(text, modifier, composer, changed)

    @JvmStatic
    fun p(title: String, subtitle: String, modifier: Modifier?, actions: Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
          @Suppress("UNUSED_PARAMETER") defaults: Int) =
        composer.emit { ScreenHeader(title, subtitle, UiModifier.real(modifier), slot(actions)) }

    /** The footer mark: the app's own icon in the accent colour. */
    @JvmStatic
    fun m(modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.emit {
        // size(32.dp) is chained after the caller's modifier; the null content description gives
        // accessibility services no label for the icon.
        Icon(painterResource(R.drawable.ic_notification), null, UiModifier.real(modifier).size(32.dp), tint = AppColors.Accent)
    }

    /**
     * All five arguments, including changed and defaults, go to Buttons.logo unchanged.
     */
    @JvmStatic
    fun n(size: Float, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = Buttons.logo(size, modifier, composer, changed, defaults)

    @JvmStatic
    fun a(modifier: Modifier?, composer: Composer, changed: Int) = Buttons.divider(modifier, composer, changed)

    @JvmStatic
    fun b(text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
        Buttons.primary(text, onClick, modifier, enabled, composer, changed, defaults)

    @JvmStatic
    fun j(text: String, onClick: Function0<*>, modifier: Modifier?, danger: Boolean, composer: Composer, changed: Int, defaults: Int) =
        Buttons.secondary(text, onClick, modifier, danger, composer, changed, defaults)

    @JvmStatic
    fun z(checkedColor: Long, uncheckedColor: Long, checkmarkColor: Long, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        Backgrounds.checkboxColors(checkedColor, uncheckedColor, checkmarkColor, composer, 0)

    /** A card: Material3's Card with the given shape, the content in its column. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun h(modifier: Modifier?, shape: Shape, content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.emit {
        // content is cast unchecked to a ColumnScope composable and called with the card's own
        // ColumnScope, so it must take that receiver.
        Card(UiModifier.real(modifier), shape) { (Editor.content(content) as @Composable ColumnScope.() -> Unit)(this) }
    }

    @JvmField
    val c = ComposableLambdaRef(-5, false, { _: Composer, _: Int -> Unit })
}

// The app's composables as the lowered code calls them (arguments, then the composer, the changed flags and the defaults mask): the caption (header), the buttons (primary, secondary; defaults 4 modifier, 8 the fourth argument), the app's mark (logo), the divider and the text fields' colours (colors, buttonColors; as FieldColors). Controls, Tokens and EmptyMarker are other names for it.
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.solvonia.gosha.R
import androidx.compose.ui.Modifier

/**
 * All members live in the companion. Each one emits an app composable through composer.emit, and
 * changed is accepted but not used.
 */
open class Buttons {
    companion object {
        @JvmStatic
        fun header(text: String, modifier: Modifier?, composer: Composer, changed: Int) = composer.emit {
            Caption(text, UiModifier.real(modifier))
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun primary(text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
            composer.emit { PrimaryButton(text, onClick as () -> Unit, UiModifier.real(modifier), defaults and 8 != 0 || enabled) }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun secondary(text: String, onClick: Function0<*>, modifier: Modifier?, danger: Boolean, composer: Composer, changed: Int, defaults: Int) =
            composer.emit { SecondaryButton(text, onClick as () -> Unit, UiModifier.real(modifier), defaults and 8 == 0 && danger) }

        /**
         * Button and TextButton pass every argument unchanged to primary and secondary.
         */
        @JvmStatic
        fun Button(text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
            primary(text, onClick, modifier, enabled, composer, changed, defaults)

        @JvmStatic
        fun TextButton(text: String, onClick: Function0<*>, modifier: Modifier?, danger: Boolean, composer: Composer, changed: Int, defaults: Int) =
            secondary(text, onClick, modifier, danger, composer, changed, defaults)

        /** The app's mark (its launcher drawing) at the given size in dp. */
        @JvmStatic
        fun logo(size: Float, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = composer.emit {
            // size is taken as dp. A null content description gives the image no accessibility
            // label.
            Image(painterResource(R.drawable.ic_launcher), null, UiModifier.real(modifier).size(size.dp))
        }

        @JvmStatic
        fun divider(modifier: Modifier?, composer: Composer, changed: Int) = composer.emit { SectionDivider(UiModifier.real(modifier)) }

        @JvmStatic
        fun fieldColors(composer: Composer) = FieldColors(composer.value { app.core.fieldColors() })

        @JvmStatic
        fun colors(composer: Composer) = fieldColors(composer)

        @JvmStatic
        fun buttonColors(composer: Composer) = fieldColors(composer)
    }
}

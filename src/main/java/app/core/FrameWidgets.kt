// The frame's library composables and colours for the Java holders: the tab chips (NavigationBarItem), Switch, a spinner,
// the chips' theme colours (ThemeLocals, ColorRole, ColorValues) and a text label (LabelLambda).
package app.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The Longs carry Color's packed value bits, not ARGB ints. toULong reinterprets them without
 * change, and withAlpha and roleValue turn a Color back into the same bits with value.toLong().
 */
private fun color(value: Long) = Color(value.toULong())

object Chips {
    /**
     * RowScope.NavigationBarItem(selected, onClick, icon, modifier, enabled, label, alwaysShowLabel, colors). The call gives
     * no defaults mask; its null and false stand for the defaults. Its icon body (ComposeLambda 13) is the search
     * highlight, which takes no Role, so the tab's text label stands in the icon place.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun chip(scope: RowScope, selected: Boolean, onClick: Function0<*>, icon: Any?, modifier: Modifier?, enabled: Boolean, label: Any?,
             alwaysShowLabel: Boolean, colors: ColorSet, composer: Composer, changed: Int) {
        composer.emit {
            // NavigationBarItem is a RowScope extension, so the caller's row scope has to be the
            // receiver.
            with(scope) {
                // The slot(label)!! throws NullPointerException if slot gives null. The seven
                // ColorSet fields fill NavigationBarItemColors by position: selected icon,
                // selected text, indicator, unselected icon, unselected text, disabled icon and
                // disabled text.
                NavigationBarItem(
                    selected, { onClick.invoke() }, slot(label)!!, UiModifier.real(modifier),
                    colors = NavigationBarItemColors(
                        color(colors.container), color(colors.content), color(colors.leadingIcon), color(colors.selectedContainer),
                        color(colors.selectedContent), color(colors.disabledSelectedContainer), color(colors.disabledSelectedContent),
                    ),
                )
            }
        }
    }

    /** The chip ComponentRestart 4 restarts: its body is not in the first commit and nothing in the tree builds that kind, so it draws nothing. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun chip(model: ChipModel, modifier: Modifier?, content: ComposableBlock, composer: Editor, changed: Int) {
    }
}

object Switches {
    /** Switch(checked, onCheckedChange, modifier, colors); the call's null and false stand for the defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun toggle(checked: Boolean, onToggle: ValueCallback, modifier: Modifier?, enabled: Boolean, colors: SwitchColors, composer: Composer, changed: Int) {
        // Switch never flips itself: it shows the checked value passed in and reports the new
        // value through onToggle. The caller has to write that value back for the thumb to move.
        composer.emit { Switch(checked, { onToggle.invoke(it) }, UiModifier.real(modifier), colors = colors) }
    }

    /** SwitchDefaults.colors(checkedThumb, checkedTrack, uncheckedThumb, uncheckedTrack, uncheckedBorder). */
    @JvmStatic
    fun colors(checkedThumb: Long, checkedTrack: Long, uncheckedThumb: Long, uncheckedTrack: Long, uncheckedBorder: Long, composer: Composer): SwitchColors =
        composer.value {
            // Only these five colours are set; every other Switch colour, such as the checked
            // border or the disabled ones, keeps SwitchDefaults' theme value.
            SwitchDefaults.colors(checkedThumbColor = color(checkedThumb), checkedTrackColor = color(checkedTrack), uncheckedThumbColor = color(uncheckedThumb),
                uncheckedTrackColor = color(uncheckedTrack), uncheckedBorderColor = color(uncheckedBorder))
        }
}

object CircularProgress {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun indicator(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer,
                  changed: Int, defaults: Int) {
        // strokeWidth is taken as dp, so 4f draws a 4.dp ring. With no progress value, the
        // indicator spins without end.
        composer.emit { CircularProgressIndicator(UiModifier.real(modifier), color(color), strokeWidth.dp) }
    }
}

/** A colour of the theme's ColorScheme (material3's ColorSchemeKeyTokens). */
class ColorRole(@JvmField val of: (ColorScheme) -> Color)

object ColorValues {
    @JvmField val muted = ColorTokens.textMuted

    @JvmStatic
    fun withAlpha(alpha: Float, value: Long): Long = color(value).copy(alpha = alpha).value.toLong()
}

/** A tab chip's text (kind 2). */
class LabelLambda(private val text: String, @Suppress("unused") private val kind: Byte) : (Any?, Any?) -> Any? {
    /**
     * A single line, with longer text cut by an ellipsis, so a long tab name cannot make the bar
     * taller.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as Composer).emit { Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis) }
        return Unit
    }
}

/**
 * The role is looked up in the scheme passed in, so the same role yields different bits under
 * different schemes.
 */
fun roleValue(role: ColorRole, scheme: ColorScheme): Long = role.of(scheme).value.toLong()

/** A dialog's title line. */
fun titleText(text: String, composer: Composer) = composer.emit { Text(text) }

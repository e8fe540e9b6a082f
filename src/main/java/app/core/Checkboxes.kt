// Material3's Checkbox pieces as the first commit's copies name them: ThemeColors (its CheckboxColors copy; BlockState another
// name) as the real CheckboxColors (real), ColorMath.equal (Color equality), the colour animation spec ThemeColors.effectsFor picks
// (EffectsSet an AnimationSpec<Color>; Material3 1.3.1 has no motion scheme: each profile is the tween its CheckboxColors uses in
// that place, 100 ms into Off, 50 ms otherwise), and the two composables the copies restart: EffectScreens.drawEffect
// (TriStateCheckbox; 1.3.1 takes no strokes and draws its own) and BlockRenderer.drawBlock (Checkbox).
package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.state.ToggleableState

/**
 * The Long's bits are read as a ULong unchanged, so a Color's packed value comes back as the same
 * Color.
 */
private fun color(value: Long) = Color(value.toULong())

/**
 * The twelve colours are passed in CheckboxColors' constructor order, and every call builds a new
 * CheckboxColors.
 */
fun ThemeColors.real() = CheckboxColors(
    color(drawY), color(accentColor), color(highlightColor), color(shadowColor), color(outlineColor), color(mwave),
    color(mRenderMode), color(strokeColor), color(mcBorderStrength), color(mcFillAlpha), color(surface), color(onSurface),
)

class BlockState(c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long, c10: Long, c11: Long) :
    ThemeColors(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11)

object ColorMath {
    @JvmStatic
    fun equal(first: Long, second: Long) = color(first) == color(second)
}

enum class EffectsProfile(val millis: Int) { FastEffects(100), DefaultEffects(50) }

/**
 * Only delegates to the spec it wraps, so it can stand wherever an AnimationSpec<Color> is asked
 * for.
 */
class EffectsSet(spec: AnimationSpec<Color>) : AnimationSpec<Color> by spec

object EffectsResolver {
    @JvmStatic
    fun resolve(profile: EffectsProfile, @Suppress("UNUSED_PARAMETER") composer: Composer) = EffectsSet(tween(profile.millis))
}

object EffectScreens {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun drawEffect(
        state: ToggleableState, onClick: ClickAction?, checkStroke: Stroke, outlineStroke: Stroke, modifier: Modifier?, enabled: Boolean,
        colors: ThemeColors, composer: Composer, changed: Int,
    ) = composer.emit { TriStateCheckbox(state, onClick as (() -> Unit)?, UiModifier.real(modifier), enabled, colors.real()) }
}

object BlockRenderer {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun drawBlock(checked: Boolean, onCheckedChange: Consumer?, modifier: Modifier?, enabled: Boolean, colors: ThemeColors, composer: Composer, changed: Int) =
        composer.emit { Checkbox(checked, onCheckedChange as ((Boolean) -> Unit)?, UiModifier.real(modifier), enabled, colors.real()) }
}

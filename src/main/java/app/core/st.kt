// Material3's Checkbox pieces under the short names ComposeHelpers.kt's copy of Material3 1.4's Checkbox uses: st CheckboxColors (a..l its
// colours as packed values; st.a(state) the colour animation spec, Material3 1.3.1's tween), i90 Density (z: dp to px), c31.S the Float
// converter, zj0 FiniteAnimationSpec, the Transition's d (target state), c() current state, f() segment (b() initial, d() target), rt the
// check's drawing cache (CheckDrawingCache, made by reflection), sl2.a animateColorAsState, yl2 the required size, db2.a ripple, xt.d the
// state layer size, sk1.a minimumInteractiveComponentSize, tt the box's click (toggles), wt the box's drawing (Material3 1.3.1's private
// drawBox and drawCheck, by reflection, with the given strokes' widths).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.material3.tokens.CheckboxTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class st(@JvmField val real: CheckboxColors) {
    val a: Long get() = real.checkedCheckmarkColor.value.toLong()
    val b: Long get() = real.uncheckedCheckmarkColor.value.toLong()
    val c: Long get() = real.checkedBoxColor.value.toLong()
    val d: Long get() = real.uncheckedBoxColor.value.toLong()
    val e: Long get() = real.disabledCheckedBoxColor.value.toLong()
    val f: Long get() = real.disabledUncheckedBoxColor.value.toLong()
    val g: Long get() = real.disabledIndeterminateBoxColor.value.toLong()
    val h: Long get() = real.checkedBorderColor.value.toLong()
    val i: Long get() = real.uncheckedBorderColor.value.toLong()
    val j: Long get() = real.disabledBorderColor.value.toLong()
    val k: Long get() = real.disabledUncheckedBorderColor.value.toLong()
    val l: Long get() = real.disabledIndeterminateBorderColor.value.toLong()

    override fun equals(other: Any?) = other is st && real == other.real

    override fun hashCode() = real.hashCode()

    companion object {
        /** The checkmark's colour animation: 100 ms into Off, 50 ms otherwise (CheckboxColors.checkmarkColor). */
        @JvmStatic
        fun a(state: ToggleableState, @Suppress("UNUSED_PARAMETER") composer: Composer): AnimationSpec<Color> =
            tween(if (state == ToggleableState.Off) 100 else 50)
    }
}

typealias i90 = Density

fun Density.z(dp: Float): Float = Dp(dp).toPx()

typealias zj0 = FiniteAnimationSpec<Float>

object c31 {
    @JvmField
    val S = Float.VectorConverter
}

val <S> Transition<S>.d: State<S> get() = object : State<S> {
    override val value: S get() = targetState
}

fun <S> Transition<S>.c(): S = currentState

fun <S> Transition<S>.f(): Transition.Segment<S> = segment

fun <S> Transition.Segment<S>.b(): S = initialState

fun <S> Transition.Segment<S>.d(): S = targetState

class rt {
    @JvmField
    val real: Any = Class.forName("androidx.compose.material3.CheckDrawingCache")
        .getDeclaredConstructor(Path::class.java, PathMeasure::class.java, Path::class.java)
        .apply { isAccessible = true }
        .newInstance(Path(), PathMeasure(), Path())
}

object sl2 {
    @JvmStatic
    fun a(target: Long, spec: AnimationSpec<Color>, composer: Composer): WrappedState =
        WrappedState(composer.value { animateColorAsState(Color(target.toULong()), spec) })
}

fun yl2(minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, @Suppress("UNUSED_PARAMETER") enforceIncoming: Boolean): Modifier =
    Modifier.requiredSizeIn(minWidth.dp, minHeight.dp, maxWidth.dp, maxHeight.dp)

object db2 {
    /** ripple(bounded, radius) with Kotlin's defaults mask (4: the colour unspecified). */
    @JvmStatic
    fun a(bounded: Boolean, radius: Float, @Suppress("UNUSED_PARAMETER") mask: Int) = ripple(bounded, radius.dp)
}

object xt {
    @JvmField
    val d: Float = CheckboxTokens.StateLayerSize.value
}

object sk1 {
    @JvmField
    val a: ComposeModifier = UiModifier.wrap(Modifier.minimumInteractiveComponentSize())
}

class tt(private val onCheckedChange: Lambda1, private val checked: Boolean, @Suppress("UNUSED_PARAMETER") kind: Byte) : Lambda0 {
    override fun invoke(): Any? = onCheckedChange.g(!checked)
}

class wt(
    private val boxColor: State<*>, private val borderColor: State<*>, private val outlineStroke: eq2, private val checkColor: State<*>,
    private val checkFraction: State<*>, private val centerFraction: State<*>, private val checkStroke: eq2, private val cache: rt,
) : Lambda1 {
    override fun g(value: Any?): Any {
        val scope = value as DrawScope
        val kt = Class.forName("androidx.compose.material3.CheckboxKt")
        val radius = kt.getDeclaredField("RadiusSize").apply { isAccessible = true }.getFloat(null)
        kt.getDeclaredMethod("drawBox-1wkBAMs", DrawScope::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
            Float::class.javaPrimitiveType, Float::class.javaPrimitiveType).apply { isAccessible = true }
            .invoke(null, scope, packed(boxColor.value), packed(borderColor.value), scope.run { Dp(radius).toPx() }, outlineStroke.real.width)
        kt.getDeclaredMethod("drawCheck-3IgeMak", DrawScope::class.java, Long::class.javaPrimitiveType, Float::class.javaPrimitiveType,
            Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, cache.real.javaClass).apply { isAccessible = true }
            .invoke(null, scope, packed(checkColor.value), checkFraction.value as Float, centerFraction.value as Float, checkStroke.real.width, cache.real)
        return Unit
    }

    private fun packed(color: Any?): Long = if (color is dw) color.value else (color as Color).value.toLong()
}

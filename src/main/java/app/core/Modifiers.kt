// Compose's size modifiers and verticalScroll(rememberScrollState()) under the files' names;
// SizeModifiers, ModifierHelpers and Sizing are other names for them.
package app.core

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Functions built here unwrap the incoming modifier with UiModifier.real, append one Compose
 * modifier and wrap the chain again; the others forward to Sizes.
 */
object Modifiers {
    /**
     * Built once, when the object is first loaded, and shared by every caller.
     */
    @JvmField
    val fillMaxSize: ComposeModifier = UiModifier.wrap(Modifier.fillMaxSize())

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier?, fraction: Float): ComposeModifier = Sizes.fillMaxWidth(modifier, fraction)

    @JvmStatic
    fun height(modifier: Modifier?, height: Float): ComposeModifier = Sizes.height(modifier, height)

    /**
     * width and height are dp values; unlike squareSize, the two sides can differ.
     */
    @JvmStatic
    fun size(modifier: Modifier?, width: Float, height: Float): ComposeModifier = UiModifier.wrap(UiModifier.real(modifier).size(width.dp, height.dp))

    @JvmStatic
    fun squareSize(modifier: Modifier?, size: Float): ComposeModifier = Sizes.size(modifier, size)

    /**
     * Pass a remembered state such as rememberScroll's, or the scroll position resets whenever a
     * new state is created.
     */
    @JvmStatic
    fun verticalScroll(modifier: Modifier?, state: ScrollState): ComposeModifier = UiModifier.wrap(UiModifier.real(modifier).verticalScroll(state))

    /**
     * Like any remember, it must be called at the same place in composition each time to get the
     * same ScrollState back.
     */
    @JvmStatic
    fun rememberScroll(composer: Composer): ScrollState = composer.value { rememberScrollState() }
}

object SizeModifiers {
    @JvmStatic
    fun size(modifier: Modifier?, size: Float): ComposeModifier = Sizes.size(modifier, size)
}

object ModifierHelpers {
    @JvmStatic
    fun fillWidth(modifier: Modifier?, fraction: Float): ComposeModifier = Sizes.fillMaxWidth(modifier, fraction)
}

/** widthIn(max) and heightIn(min, max); in heightRange the defaults mask leaves min (1) or max (2) unset; and rowMeasurePolicy (resolve, RowLayouts). */
object Sizing {
    @JvmStatic
    fun resolve(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        RowLayouts.measurePolicy(arrangement, alignment, composer, changed)

    /** fillMaxSize() as the tab frame's Box takes it. */
    @JvmField
    val FILL: ComposeModifier = UiModifier.wrap(Modifier.fillMaxSize())

    @JvmStatic
    fun fillWidth(modifier: Modifier?, fraction: Float): ComposeModifier = Sizes.fillMaxWidth(modifier, fraction)

    /**
     * Only the maximum is set; the minimum stays unspecified, so no lower bound is added.
     */
    @JvmStatic
    fun maxWidth(modifier: Modifier?, max: Float): ComposeModifier = UiModifier.wrap(UiModifier.real(modifier).widthIn(max = max.dp))

    /**
     * Bit 1 drops min and bit 2 drops max: mask 2 with min 40 gives heightIn(40.dp, Unspecified),
     * a floor only, while mask 3 drops both and adds no bounds.
     */
    @JvmStatic
    fun heightRange(modifier: Modifier?, min: Float, max: Float, mask: Int): ComposeModifier = UiModifier.wrap(
        UiModifier.real(modifier).heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp),
    )
}

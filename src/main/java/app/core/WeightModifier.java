/*
 * Builds a Compose row or column weight modifier by wrapping a LayoutWeightElement of the given
 * weight and fill flag in UiModifier.Wrapped.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

/** Compose's RowScope/ColumnScope weight modifier as the lowered code builds it (new WeightModifier(weight, fill)). */
public class WeightModifier extends UiModifier.Wrapped {
    public WeightModifier(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}

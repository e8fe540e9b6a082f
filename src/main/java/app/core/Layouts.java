/*
 * Exposes the inherited ColumnLayouts.measurePolicy as measure, passing arrangement, alignment,
 * composer and change mask through unchanged. The returned LayoutPolicy is therefore the one a
 * column with that arrangement and alignment measures with. The class also declares the card and
 * tabs composables beside it.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Another name for ColumnLayouts (Compose's columnMeasurePolicy). */
public class Layouts extends ColumnLayouts {
    public static LayoutPolicy measure(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    /** The card and the tabs ComponentRestart 1 and 11 restart: their bodies are not in the first commit and nothing in the tree builds those kinds, so they draw nothing. */
    public static void card(ElementModifier modifier, CardStyle style, ComposableBlock content, Editor composer, int changed) {
    }

    public static void tabs(TabModel model, ElementModifier modifier, TwoArgFunction content, Editor composer, int changed) {
    }
}

// Compose's Updater (CoroutineUtils.set/ensure), FlowRow (h) and geometry's toStringAsFixed(1) (X) under their short names.
package app.core;

import androidx.compose.runtime.Composer;

public final class ee0 {
    public static void R(Object value, Object setter, Composer composer) {
        CoroutineUtils.set(value, setter, composer);
    }

    public static void N(Composer composer, Object block) {
        CoroutineUtils.ensure(composer, block);
    }

    public static void h(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement,
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement, Object itemAlignment, int maxItemsInEachRow,
            int maxLines, Object content, Composer composer, int changed) {
        CoroutineUtils.flowRow(modifier, horizontalArrangement, verticalArrangement, itemAlignment, maxItemsInEachRow, maxLines, content, composer, changed);
    }

    public static String X(float value) {
        return androidx.compose.ui.geometry.GeometryUtilsKt.toStringAsFixed(value, 1);
    }
}

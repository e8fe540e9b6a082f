// Compose's ColumnScope.align(alignment) on the empty modifier, as StyleApplier builds it (new ColumnAlignModifier(alignment)).
package app.core;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * The wrapped chain has this alignment as its only element; inside a Column it places this child
 * horizontally, overriding the Column's own horizontal alignment.
 */
public class ColumnAlignModifier extends UiModifier.Wrapped {
    public ColumnAlignModifier(Alignment.Horizontal alignment) {
        super(ColumnScopeInstance.INSTANCE.align(Modifier.Companion, alignment));
    }
}

// Compose's LayoutDirection (ReadingDirection) as BackgroundTextMeasurement (foundation's background text measurement copy) resolves a style by it.
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Adds no state or behaviour to ReadingDirection; it only lets callers build one from a
 * LayoutDirection under this name.
 */
public final class DensitySpec extends ReadingDirection {
    public DensitySpec(LayoutDirection real) {
        super(real);
    }
}

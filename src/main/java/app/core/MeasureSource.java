// Compose's Density as MeasureContinuation (the lazy scroll-to-item frame) names it.
package app.core;

import androidx.compose.ui.unit.Density;

/**
 * Adds no members; it is Density itself under another type name.
 */
public interface MeasureSource extends Density {
}

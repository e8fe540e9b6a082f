// Compose foundation's LazyLayoutAnimateScrollScope (the lazy list's scroll-to-item scope) as MeasureContinuation's owner names it.
package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateScrollScope;

/**
 * Adds no members of its own, so its contract is exactly the library scope's.
 */
public interface MeasureNode extends LazyLayoutAnimateScrollScope {
}

// Compose's PaddingValues (the text-field decoration box's content padding) under the name ComposedText holds it.
package app.core;

import androidx.compose.foundation.layout.PaddingValues;

/**
 * Adds no members, so any PaddingValues that also declares it fits where a LayoutHint is expected.
 */
public interface LayoutHint extends PaddingValues {
}

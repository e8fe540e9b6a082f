// Compose's Alignment as the lowered code types it (HandlePopup's reference point, ConsentPageLambda kind 5).
package app.core;

import androidx.compose.ui.Alignment;

/**
 * Only types that implement q5 fit here, and Compose's built-in alignments do not.
 */
public interface q5 extends Alignment {
}

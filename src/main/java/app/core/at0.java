// foundation's OffsetProvider (a text handle's position) as the lowered code types it (HandlePopup, ConsentPageLambda kind 5).
package app.core;

import androidx.compose.foundation.text.selection.OffsetProvider;

/**
 * Adds no members; an at0 goes wherever foundation expects an OffsetProvider.
 */
public interface at0 extends OffsetProvider {
}

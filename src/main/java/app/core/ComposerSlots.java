/*
 * Exposes Compose's empty-slot marker as one static constant, read when the class loads.
 */
package app.core;

import androidx.compose.runtime.Composer;

/** Compose's Composer.Empty, the value of a slot nothing was remembered in; Markers, SlotMarkers and gz are other names for it. */
public class ComposerSlots {
    public static final Object EMPTY = Composer.Companion.getEmpty();
}

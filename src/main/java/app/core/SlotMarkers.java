/*
 * Exposes the inherited EMPTY marker as a public static field named empty.
 */
package app.core;

/** Another name for ComposerSlots (Compose's Composer.Empty). */
public class SlotMarkers extends ComposerSlots {
    public static final Object empty = EMPTY;
}

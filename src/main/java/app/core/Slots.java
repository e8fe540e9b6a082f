package app.core;

/** Another name for ComposerSlots (Compose's Composer.Empty). */
public class Slots extends ComposerSlots {
    public static final Object emptySlot = EMPTY;
}

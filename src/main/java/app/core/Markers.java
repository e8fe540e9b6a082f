/*
 * The static field empty exposes ComposerSlots' EMPTY marker as one shared object.
 */
package app.core;

/** Another name for ComposerSlots (Compose's Composer.Empty). */
public class Markers extends ComposerSlots {
    public static final Object empty = EMPTY;
}

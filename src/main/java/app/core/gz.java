/*
 * Exposes ComposerSlots.EMPTY as gz.a, so both names refer to the same object.
 */
package app.core;

/** Another name for ComposerSlots (Compose's Composer.Empty). */
public class gz extends ComposerSlots {
    public static final Object a = EMPTY;
}

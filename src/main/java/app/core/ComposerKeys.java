// Compose's Composer.Empty under the name CalendarScreen gives it: another name for ComposerSlots.
package app.core;

public class ComposerKeys extends ComposerSlots {
}

// Compose's Composer.Empty under the name LicenseScreen gives it: another name for ComposerSlots.
package app.core;

public class ComposerDefaults extends ComposerSlots {
}

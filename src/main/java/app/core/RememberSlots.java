// Compose's Composer.Empty under the name ReferralInfoContent gives it: another name for ComposerSlots.
package app.core;

public class RememberSlots extends ComposerSlots {
}

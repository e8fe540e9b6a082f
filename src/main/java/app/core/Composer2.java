// Another name for ComposerSlots (Compose's Composer.Empty).
package app.core;

public class Composer2 extends ComposerSlots {
}

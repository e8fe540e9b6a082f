// Compose's empty Modifier under the name LicenseScreen gives it; also a name of the Modifier type (ComposeModifier is one).
package app.core;

public interface BaseModifier extends UiModifier {
    /**
     * An interface constant, so every implementor shares this one empty modifier.
     */
    ComposeModifier INSTANCE = UiModifier.emptyArray;
}

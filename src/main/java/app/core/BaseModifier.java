// Compose's empty Modifier under the name LicenseScreen gives it; also a name of the Modifier type (yk1 is one).
package app.core;

public interface BaseModifier extends UiModifier {
    yk1 INSTANCE = UiModifier.emptyArray;
}

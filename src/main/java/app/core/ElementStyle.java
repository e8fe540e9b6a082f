// Another name for UiModifier (Compose's Modifier), as DualModeTask's checkbox holds it.
package app.core;

/**
 * Declares no members of its own, so it offers only UiModifier's operations.
 */
public interface ElementStyle extends UiModifier {
}

// A name for Compose's Modifier as the lowered code types it; ComposeModifier is the one type that is every name.
package app.core;

/**
 * Declares nothing more, so any UiModifier implementation qualifies once it names this interface.
 */
public interface FillModifier extends UiModifier {
}

/*
 * Gathers five modifier interfaces into one type whose andThen chains another Compose Modifier
 * through then.
 */
package app.core;

/** UiModifier (Compose's Modifier): the one type that is every name of it. */
public interface ComposeModifier extends ElementStyle, ElementModifier, DefaultValues, BaseModifier, FillModifier {
    /** Modifier.then, typed as this. */
    default ComposeModifier andThen(androidx.compose.ui.Modifier other) {
        return then(other);
    }
}

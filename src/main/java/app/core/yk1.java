package app.core;

/** UiModifier (Compose's Modifier) under its obfuscated name: the one type that is every name of it. */
public interface yk1 extends ElementStyle, ElementModifier, DefaultValues, BaseModifier, FillModifier {
    /** Modifier.then under its short name. */
    default yk1 e(androidx.compose.ui.Modifier other) {
        return then(other);
    }
}

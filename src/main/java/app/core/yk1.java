package app.core;

/** UiModifier (Compose's Modifier) under its obfuscated name: the one type that is every name of it. */
public interface yk1 extends Painter, MaterializedModifier, NodeModifier, ElementModifier, DefaultValues, BaseModifier {
}

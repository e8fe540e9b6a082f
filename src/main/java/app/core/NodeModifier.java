package app.core;

/** Another name for UiModifier (Compose's Modifier). */
public interface NodeModifier extends UiModifier {
}

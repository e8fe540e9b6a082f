package app.core;

/** Another name for UiModifier (Compose's Modifier). */
public interface Painter extends UiModifier {
}

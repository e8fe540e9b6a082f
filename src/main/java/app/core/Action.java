package app.core;

/** Another name for ClickAction (Kotlin's Function0): a click handler NoteScreens' cards take. */
public interface Action extends ClickAction {
}

package app.core;

/** Another name for Consumer (Kotlin's Function1): the checkbox handler of NoteScreens' note card. */
public interface TapHandler extends Consumer {
}

package app.core;

/** Another name for Buttons (the app's composables): header is the caption. */
public final class Headers extends Buttons {
}

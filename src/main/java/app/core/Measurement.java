package app.core;

/** The built material icon, kept after its first use (the icons library's cache field). */
public final class Measurement {
    public static ImageVector deleteOutlineIcon;

    private Measurement() {
    }

    /** The chat tab (ChatScreen), as UiStateAction kind 0 calls it. */
    public static void show(Consumer onSelect, ClickAction openAction, androidx.compose.ui.Modifier modifier, Editor composer, int changed) {
        ChatScreenKt.ChatScreen(onSelect, openAction, modifier, composer.real, changed);
    }

    /** A library modifier as the files' Modifier type (the tab frame's fillMaxSize). */
    public static yk1 wrap(androidx.compose.ui.Modifier modifier) {
        return UiModifier.wrap(modifier);
    }

    /** Compose's fillMaxWidth (the persona page's screen modifier). */
    public static yk1 fillWidth(androidx.compose.ui.Modifier modifier) {
        return Sizes.fillMaxWidth(modifier, 1.0f);
    }
}

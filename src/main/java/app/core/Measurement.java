package app.core;

/** The built material icon, kept after its first use (the icons library's cache field). */
public final class Measurement {
    public static ImageVector deleteOutlineIcon;
    /** The chat header's icons (ComposeLambda 5): the consult mode's lightbulb and "Новый разговор" (ComposableSlot 10 and 11). */
    public static final ComposableSlot appButtonLabel = new ComposableSlot((byte) 10);
    public static final ComposableSlot resetButtonLabel = new ComposableSlot((byte) 11);

    private Measurement() {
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

/*
 * Gathers static entry points that forward to the chat screen, modifier helpers and the composer's
 * key hash, plus a cached icon and the chat header's label slots, shared by every caller. The
 * class holds no instance state: the constructor is private and every member is static.
 */
package app.core;

/** The built material icon, kept after its first use (the icons library's cache field). */
public final class Measurement {
    /**
     * Null until first assigned; it is not final, so any caller may set it, and all callers then
     * share that one instance.
     */
    public static ImageVector deleteOutlineIcon;
    /** The chat header's icons (ComposeLambda 5): the consult mode's lightbulb and "Новый разговор" (ComposableSlot 10 and 11). */
    public static final ComposableSlot appButtonLabel = new ComposableSlot((byte) 10);
    public static final ComposableSlot resetButtonLabel = new ComposableSlot((byte) 11);

    private Measurement() {
    }

    /** The chat tab (ChatScreen), as UiStateAction kind 0 calls it. */
    public static void show(Consumer onSelect, ClickAction openAction, androidx.compose.ui.Modifier modifier, Editor composer, int changed) {
        // Unwraps the Editor to its underlying composer before calling the screen; changed is
        // passed on unchanged.
        ChatScreenKt.ChatScreen(onSelect, openAction, modifier, composer.real, changed);
    }

    /** A library modifier as the files' Modifier type (the tab frame's fillMaxSize). */
    public static ComposeModifier wrap(androidx.compose.ui.Modifier modifier) {
        return UiModifier.wrap(modifier);
    }

    /** Compose's fillMaxWidth (the persona page's screen modifier). */
    public static ComposeModifier fillWidth(androidx.compose.ui.Modifier modifier) {
        // Fraction 1.0 fills the whole available width.
        return Sizes.fillMaxWidth(modifier, 1.0f);
    }

    /** ScreenLambda kind 4's stats card. */
    public static void statsCard(String title, String subtitle, StatsData data, Consumer onToggle, androidx.compose.runtime.Composer composer, int changed) {
        ScreenLambdaPartsKt.statsCard(title, subtitle, composer);
    }

    /**
     * The composable LicenseScreen kind 2 restarts. Its body is not in the first commit and nothing in the tree builds
     * that kind, so it draws nothing.
     */
    public static void render(JsHolder holder, ChatViewModel controller, java.util.Set selection, ValueChangeAction onChange,
            ValueChangeAction onToggle, ValueChangeAction onDone, Editor composer, int changed) {
    }

    /** currentCompositeKeyHash (StyleApplier's inlined Layout). */
    public static int currentKey(Editor composer) {
        // The hash comes from the composer's current group path, so it differs between call sites
        // and stays the same at one site across recompositions.
        return composer.getCompoundKeyHash();
    }
}

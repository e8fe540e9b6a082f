/*
 * Mixes CollectionUtils with plain forwards: clickable and icon buttons go to ComposeHelpers, the
 * persona pickers to PersonaPickerKt and a note's tags to NoteFormatter. No method adds logic. The
 * Compose flags and defaults reach ComposeHelpers intact, while both picker forwards drop changed.
 */
package app.core;

/** Kotlin's collection functions (CollectionUtils). */
public final class Lists extends CollectionUtils {

    // Compose's clickable and Material3 IconButton under this name.

    public static ComposeModifier clickable(androidx.compose.ui.Modifier modifier, boolean enabled, Object onClickLabel,
            kotlin.jvm.functions.Function0 onClick, int defaults) {
        return ComposeHelpers.clickable(modifier, enabled, onClickLabel, onClick, defaults);
    }

    public static void menuButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            Object colors, Object interactionSource, Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ComposeHelpers.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }
    // The persona page's pickers (PersonaPicker.kt).

    public static void namePicker(ViewModel vm, androidx.compose.runtime.Composer composer, int changed) {
        // changed is dropped here, because PersonaPickerKt.namePicker takes only the view model
        // and composer.
        PersonaPickerKt.namePicker(vm, composer);
    }

    public static void stageOption(PersonaCharacter stage, boolean selected, ClickAction onClick, androidx.compose.runtime.Composer composer, int changed) {
        PersonaPickerKt.stageOption(stage, selected, onClick, composer);
    }

    /** A note's tags as a list (ActionDispatcher 18's note line). */
    public static java.util.List toList(NoteRef note) {
        return NoteFormatter.tagsOf(note);
    }
}

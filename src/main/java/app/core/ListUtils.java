package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** Kotlin's collection functions (CollectionUtils); and Compose's clickable and Material3 IconButton under this name. */
public final class ListUtils extends CollectionUtils {
    /** Kotlin's createListBuilder (newListBuilder) as BackgroundAction calls it. */
    public static StringList newList() {
        return new StringList();
    }

    public static yk1 clickable(Modifier modifier, boolean enabled, Object onClickLabel, Function0 onClick, int defaults) {
        return ComposeHelpers.clickable(modifier, enabled, onClickLabel, onClick, defaults);
    }

    public static void IconAction(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, Composer composer, int changed, int defaults) {
        ComposeHelpers.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }
}

// Compose's clickable(enabled, onClickLabel, onClick) with Kotlin's defaults mask (ListUtils.clickable) and Kotlin's listOf (N) under its short name.
package app.core;

import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ql {
    public static yk1 w(Modifier modifier, boolean enabled, Object onClickLabel, Function0 onClick, int defaults) {
        return ListUtils.clickable(modifier, enabled, onClickLabel, onClick, defaults);
    }

    public static List N(Object[] elements) {
        return CollectionUtils.listOf(elements);
    }
}

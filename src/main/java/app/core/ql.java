// Compose's clickable(enabled, onClickLabel, onClick) with Kotlin's defaults mask (ListUtils.clickable), foundation's HandlePopup (b) and Kotlin's listOf (N) under their short names; j kotlinx-coroutines' REUSABLE_CLAIMED.
package app.core;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ql {
    /** kotlinx-coroutines' REUSABLE_CLAIMED marker. */
    public static final Object j = kotlinx.coroutines.internal.DispatchedContinuationKt.REUSABLE_CLAIMED;

    public static ComposeModifier w(Modifier modifier, boolean enabled, Object onClickLabel, Function0 onClick, int defaults) {
        // A set bit in defaults makes the callee ignore the matching argument and use its default,
        // so pass 0 to use every argument given.
        return ListUtils.clickable(modifier, enabled, onClickLabel, onClick, defaults);
    }

    public static void b(at0 positionProvider, q5 handleReferencePoint, Object content, Composer composer, int changed) {
        // content is resolved through Editor.content and cast to Function2, which throws
        // ClassCastException if the result is not a two-argument function.
        AndroidSelectionHandles_androidKt.HandlePopup(positionProvider, handleReferencePoint, (Function2) Editor.content(content), composer, changed);
    }

    public static List N(Object[] elements) {
        // N(new Object[0]) gives an empty list.
        return CollectionUtils.listOf(elements);
    }
}

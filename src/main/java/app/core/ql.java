// Compose's clickable(enabled, onClickLabel, onClick) with Kotlin's defaults mask (ListUtils.clickable) under its short name; j kotlinx-coroutines' REUSABLE_CLAIMED.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class ql {
    /** kotlinx-coroutines' REUSABLE_CLAIMED marker. */
    public static final Object j = kotlinx.coroutines.internal.DispatchedContinuationKt.REUSABLE_CLAIMED;

    public static yk1 w(Modifier modifier, boolean enabled, Object onClickLabel, Function0 onClick, int defaults) {
        return ListUtils.clickable(modifier, enabled, onClickLabel, onClick, defaults);
    }
}

// Compose's updateChangedFlags (the restart lambdas' changed mask) under its short name.
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ve0 {
    public static int S(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

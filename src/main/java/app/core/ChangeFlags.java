/*
 * Forwards changed flags to Compose's updateChangedFlags; update makes the one real call and
 * updateChangedFlags merely delegates to it, so both give identical results.
 */
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose's updateChangedFlags (the changed bits a restart lambda passes on);
 * ChangedFlags, ChangeFlags, ChangeFlags and RuntimeUtils are other names for it.
 */
public class ChangeFlags {
    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateChangedFlags(int flags) {
        return update(flags);
    }
}

package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

/** Compose's rememberUpdatedState under the name the files give it. */
public final class StateUtils {
    private StateUtils() {
    }

    public static State rememberLatest(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }
}

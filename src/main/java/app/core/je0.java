// Compose's mutableStateOf (y) and rememberUpdatedState (C, as WrappedState) under their short names.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

public final class je0 extends StateFactory {
    public static MutableValueState y(Object value) {
        return mutableStateOf(value);
    }

    public static WrappedState C(Object value, Composer composer) {
        // The updated state is remembered at this call site and, on each recomposition, takes the
        // value passed in; the result is wrapped so callers receive a WrappedState.
        return new WrappedState(SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }
}

// Compose's derivedStateObservers (the observers told when a derived state is computed), as the ResultRecord copy reads them.
package app.core;

import androidx.compose.runtime.SnapshotStateKt;

public final class DerivedStateObservers {
    /**
     * Fetches the runtime's observer vector on every call and wraps it in a new ObjectVector, so
     * no wrapper is kept between calls.
     */
    public static ObjectVector current() {
        return new ObjectVector(SnapshotStateKt.derivedStateObservers());
    }

    private DerivedStateObservers() {
    }
}

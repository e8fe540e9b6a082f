// Compose's snapshot lock and global write observers (SnapshotKt's private lock and globalWriteObservers; app.core.SnapshotKt's members under this name too), as ActionTask 6's write-observer loop reads them: the list is read afresh at each call, each observer as a Transform.
package app.core;

import androidx.compose.runtime.snapshots.SnapshotKt;
import java.util.AbstractList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class Snapshots extends app.core.SnapshotKt {
    /**
     * The same object as the inherited lock field, under another name.
     */
    public static final Object LOCK = SnapshotKt.getLock();

    /**
     * A read-only view: only get and size are overridden, so add, set and remove throw
     * AbstractList's UnsupportedOperationException.
     */
    public static final List WRITE_OBSERVERS = new AbstractList() {
        @Override
        public Object get(int index) {
            // Each get makes a new Transform, so two gets at the same index give distinct objects.
            Function1 observer = (Function1) observers().get(index);
            return new Transform() {
                @Override
                public Object process(Object value) {
                    return observer.invoke(value);
                }
            };
        }

        @Override
        public int size() {
            return observers().size();
        }
    };

    private static List observers() {
        // Read by field name on each call, so observers added or removed after class load are
        // seen; the field holds Function1 values.
        return PrivateFields.get(SnapshotKt.class, "globalWriteObservers");
    }

    private Snapshots() {
    }
}

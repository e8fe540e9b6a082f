/*
 * Creates a snapshot-backed state that holds a primitive long starting at value, readable and
 * writable without boxing.
 */
package app.core;

import androidx.compose.runtime.SnapshotMutableLongStateImpl;

/** Compose's mutableLongStateOf, as the lowered code builds it (new LongState(value)). */
public final class LongState extends SnapshotMutableLongStateImpl {
    public LongState(long value) {
        super(value);
    }
}

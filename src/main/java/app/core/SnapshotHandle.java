// Compose's Snapshot as the ResultRecord copy reads it: its id and its write count.
package app.core;

import androidx.compose.runtime.snapshots.Snapshot;

public final class SnapshotHandle {
    public final Snapshot snapshot;

    public SnapshotHandle(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    /**
     * Read from the snapshot on each call; nothing is cached.
     */
    public long snapshotId() {
        return snapshot.getId();
    }

    public int writeCount() {
        // The $runtime_release suffix is the name Kotlin gives this internal member for Java, and
        // the call binds to that exact name.
        return snapshot.getWriteCount$runtime_release();
    }
}

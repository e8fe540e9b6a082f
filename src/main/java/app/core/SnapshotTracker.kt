// Compose's snapshotFlow parts as SnapshotValues (SpeechTranscriber.kt) calls them: a read in a read-only snapshot and the applied changes delivered to a channel.
package app.core

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

class SnapshotTracker(capacity: Int, flag: Boolean) {
    /**
     * Must be set to a TrackerHandle before read is called; otherwise the cast in read throws.
     */
    @JvmField var handle: Any? = null

    /** The block's value read in a read-only snapshot; from the first read on, applied changes go to changes. */
    fun read(changes: SendChannel<Set<Any>>, block: () -> Any?): Any? {
        (handle as TrackerHandle).listen(changes)
        // A read-only snapshot fixes the values block sees at this moment, even if other threads
        // apply changes meanwhile.
        val snapshot = Snapshot.takeSnapshot()
        try {
            return snapshot.enter(block)
        } finally {
            // Disposed in finally, so the snapshot is released even when block throws.
            snapshot.dispose()
        }
    }
}

/** Compose's ObserverHandle with the unregistering the flow's end calls. */
interface ObserverHandle : androidx.compose.runtime.snapshots.ObserverHandle {
    fun unregister(changes: Any?)
}

class TrackerHandle : ObserverHandle {
    private var registration: androidx.compose.runtime.snapshots.ObserverHandle? = null

    fun listen(changes: SendChannel<Set<Any>>) {
        // Registers only once, so repeated reads share one observer. trySend never suspends, and a
        // set that does not fit a full or closed channel is dropped.
        if (registration == null) registration = Snapshot.registerApplyObserver { changed, _ -> changes.trySend(changed) }
    }

    override fun unregister(changes: Any?) {
        // With no registration this does nothing, and a later listen registers afresh.
        registration?.dispose()
        registration = null
    }

    /**
     * dispose and unregister do the same thing; the argument is not read.
     */
    override fun dispose() = unregister(null)
}

object ChangeChannels {
    /** Kotlin's Channel(capacity, onUndeliveredElement) with its default mask (4: no onUndeliveredElement). */
    @JvmStatic
    fun create(capacity: Int, defaults: Int, onUndelivered: ((Set<Any>) -> Unit)?) =
        Channel(capacity, onUndeliveredElement = if (defaults and 4 != 0) null else onUndelivered)
}

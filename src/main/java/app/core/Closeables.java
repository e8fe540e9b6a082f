/*
 * Static bridges to library members, several of them reached by name through PrivateFields,
 * together with the read-and-write protocol of the SnapshotStateList copy. A read takes a record
 * under structureLock and remembers its readerCount. modifyWhere edits a builder of that list
 * outside any lock, then stores the result through tryUpdate under the snapshot lock. The store
 * succeeds only if readerCount still holds the remembered value. A failed store makes modifyWhere
 * start over with a fresh read, so writers that race retry instead of overwriting each other.
 */
package app.core;

/** A holder of static members; here the built material icon AutoAwesome, kept after its first use (the icons library's cache field), and the SnapshotStateList copy's lock, reads and writes (SnapshotStateList's private members). */
public final class Closeables {
    public static VectorIcon autoAwesome;

    /** Kotlin's closeFinally (what `use` does when its block throws): closes, keeping the block's error. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        // When cause is non-null, an exception thrown by close is added to cause as suppressed
        // instead of replacing it. When cause is null, close's own exception propagates.
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    private Closeables() {
    }

    /** kotlinx's CoroutineScope(context). */
    public static kotlinx.coroutines.CoroutineScope scope(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /** Compose runtime's private removeData: clears a slot of the writer's current group, checking it held that data (ComposeLambda 12). */
    public static void recordRemoval(androidx.compose.runtime.SlotWriter writer, int index, Object data) {
        // The slot belongs to the writer's current group, so the writer must already be positioned
        // in the group whose slot is removed.
        PrivateFields.call(androidx.compose.runtime.ComposerKt.class, "removeData", writer, writer.getCurrentGroup(), index, data);
    }

    /** Compose runtime's removeRange: drops the invalidations of the groups in [start, end) (ComposeLambda 14). */
    public static void removeRange(java.util.List invalidations, int start, int end) {
        PrivateFields.call(androidx.compose.runtime.ComposerKt.class, "removeRange", invalidations, start, end);
    }

    /** Compose's SnapshotStateList lock (SnapshotStateListKt's private sync): the SnapshotStateList copy reads a record's list and counts under it. */
    public static final Object structureLock = PrivateFields.get(androidx.compose.runtime.snapshots.SnapshotStateListKt.class, "sync");

    /** SnapshotStateList's readable: the copy's record that the current snapshot sees, the read observed (a composition reading it recomposes on a write). */
    public static StateRecord current(SnapshotStateList list) {
        // Passing the list as the state object records the read with the current snapshot's read
        // observer.
        return (StateRecord) androidx.compose.runtime.snapshots.SnapshotKt.readable(list.state, list);
    }

    /** SnapshotStateList's writeRecord on the copy's record: the list is stored only while no write came since modification was read. */
    public static boolean tryUpdate(StateRecord record, int modification, PersistentList list, boolean structural) {
        // readerCount serves as the modification count: it is compared with the value read earlier
        // and bumped on every stored write, while writerCount rises only for structural changes.
        // Example: the count was read at 4 and no other write came, so the list is stored and the
        // count becomes 5; if another write had already made it 5, this returns false and stores
        // nothing.
        synchronized (structureLock) {
            if (record.readerCount != modification) {
                return false;
            }
            record.policy = list;
            if (structural) {
                record.writerCount++;
            }
            record.readerCount++;
            return true;
        }
    }

    /** SnapshotStateList's mutate: block runs on a builder of the current list, and the built list is written back; from the start again if another write came first. */
    public static boolean modifyWhere(SnapshotStateList list, kotlin.jvm.functions.Function1 block) {
        while (true) {
            PersistentList old;
            int modification;
            synchronized (structureLock) {
                // The record, its count and its list are read together under the lock, so
                // modification always matches the list taken.
                StateRecord record = (StateRecord) SnapshotKt.readable(list.state);
                modification = record.readerCount;
                old = record.policy;
            }
            PersistentListBuilder builder = old.builder();
            // block edits only the builder; readers see nothing until the write below succeeds.
            boolean result = (Boolean) block.invoke(builder.builder);
            PersistentList built = builder.build();
            // An unchanged list returns without writing, so an edit that changes nothing neither
            // bumps the count nor touches the snapshot.
            if (built.equals(old)) {
                return result;
            }
            androidx.compose.runtime.snapshots.Snapshot snapshot;
            boolean written;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                // writable gives the record this snapshot may write, and it is taken under the
                // global snapshot lock.
                written = tryUpdate((StateRecord) SnapshotKt.writable(list.state, list, snapshot), modification, built, true);
            }
            SnapshotKt.apply(snapshot, list);
            // A lost race loops back to re-read the newer list and run block again, so block may
            // run more than once for a single call.
            if (written) {
                return result;
            }
        }
    }

    /** kotlinx's coroutineScope(block) (StateHolder.runScoped). */
    public static Object runInScope(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        // Suspends until block and every coroutine it launched have finished; a failure in any of
        // them cancels the rest and is rethrown here.
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }

    /** Compose ui's private MutableVector.pop (DelegatableNodeKt) of a node stack, null for none or an empty one. */
    public static androidx.compose.ui.Modifier.Node popOrNull(androidx.compose.runtime.collection.MutableVector<androidx.compose.ui.Modifier.Node> stack) {
        // A null stack returns null without making the reflective call.
        return stack == null ? null : PrivateFields.call(androidx.compose.ui.node.DelegatableNodeKt.class, "pop", stack);
    }
}

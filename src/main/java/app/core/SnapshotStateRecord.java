/*
 * Caches a derived state's computed value together with the dependencies it read, and decides
 * whether that cache still holds for a given snapshot. validate compares the stored snapshot id
 * and write count with the snapshot's. Only when they differ does it call computeHash, which folds
 * each directly read dependency's current record into an int and compares the result with
 * hashCache. The stamp fields and the map read are guarded by Snapshots.lock.
 */
package app.core;

import androidx.compose.runtime.DerivedStateObserver;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

public final class SnapshotStateRecord extends StateRecordBase {
  /**
   * Sentinel meaning no value has been computed yet; validate treats a record still holding it as
   * invalid whatever the hash says.
   */
  public static final Object UNSET = new Object();
  public DependencyMap map = DependencyMaps.empty;
  public int hashCache;
  /**
   * Snapshot id seen at the last successful validation; together with sequence it lets validate
   * skip rehashing.
   */
  public long version;
  public Object value = UNSET;
  public int sequence;

  public SnapshotStateRecord(long snapshotId) {
    super(snapshotId);
  }

  @Override
  public final void attach(StateRecordBase other) {
    // Throws NullPointerException on a null argument before the cast.
    other.getClass();
    SnapshotStateRecord that = (SnapshotStateRecord) other;
    this.map = that.map;
    this.value = that.value;
    // version and sequence are not copied, so the next validate on this record compares against
    // its own stamp and rehashes if it differs.
    this.hashCache = that.hashCache;
  }

  public final boolean validate(DerivedSnapshotState state, SnapshotHandle snapshot) {
    Object lock = Snapshots.lock;
    boolean valid;
    boolean changed;
    synchronized (lock) {
      valid = true;
      // Example: stored version 5 and sequence 2, checked against a snapshot with id 5 and write
      // count 2, give changed = false, so no hash is computed.
      changed = !(this.version == snapshot.snapshotId() && sequence == snapshot.writeCount());
    }
    // computeHash runs only when changed is true; an UNSET value fails either way.
    if (value == UNSET || changed && hashCache != computeHash(state, snapshot)) {
      valid = false;
    }
    // Only a successful check refreshes the stamp, so a failed one leaves it stale and the next
    // call rehashes again.
    if (valid && changed) {
      synchronized (lock) {
        version = snapshot.snapshotId();
        sequence = snapshot.writeCount();
      }
    }
    return valid;
  }

  /**
   * With an empty dependency map it returns 7 without touching the observers; otherwise each
   * current DerivedStateObserver gets start before the walk and done after it, and done runs even
   * if a lookup throws.
   */
  public final int computeHash(DerivedSnapshotState state, SnapshotHandle snapshot) {
    DependencyMap dependencies;
    synchronized (Snapshots.lock) {
      dependencies = this.map;
    }
    int hash = 7;
    if (dependencies.size != 0) {
      ObjectVector observers = DerivedStateObservers.current();
      Object[] startContent = observers.content;
      int startCount = observers.size;
      for (int index = 0; index < startCount; index++) {
        ((DerivedStateObserver) startContent[index]).start(state);
      }
      try {
        Object[] keys = dependencies.keys;
        int[] values = dependencies.values;
        long[] metadata = dependencies.metadata;
        // Index of the final metadata word; if metadata has fewer than two words, the walk is
        // skipped and the hash stays 7.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
          hash = 7;
          int group = 0;
          // Walk the metadata groups of the map; a control byte below 0x80 marks an occupied slot.
          while (true) {
            long word = metadata[group];
            // Skips a group whose eight control bytes are all empty or deleted.
            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
              // Gives 8 for every group before lastGroup and 7 for the last one: with group 2 and
              // lastGroup 3, ~(-1) >>> 31 is 0; with group 3, ~0 >>> 31 is 1.
              int slots = 8 - (~(group - lastGroup) >>> 31);
              for (int slot = 0; slot < slots; slot++) {
                if ((word & 0xffL) < 128L) {
                  int entry = (group << 3) + slot;
                  Object key = keys[entry];
                  int readLevel = values[entry];
                  StateObject holder = (StateObject) key;
                  // Only entries whose stored int is 1 feed the hash; other entries are passed
                  // over.
                  if (readLevel == 1) {
                    StateRecord record;
                    if (holder instanceof DerivedSnapshotState) {
                      DerivedSnapshotState derived = (DerivedSnapshotState) holder;
                      // Gets the derived dependency's record for this snapshot, then mixes in the
                      // identity hash of every key in that record's own dependency map, whatever
                      // their stored ints.
                      SnapshotStateRecord result = derived.currentRecord(
                          (SnapshotStateRecord) Snapshots.current(derived.first, snapshot), snapshot, false,
                          derived.calculation);
                      record = result;
                      DependencyMap nested = result.map;
                      Object[] nestedKeys = nested.keys;
                      long[] nestedMetadata = nested.metadata;
                      int nestedLastGroup = nestedMetadata.length - 2;
                      if (nestedLastGroup >= 0) {
                        int nestedGroup = 0;
                        while (true) {
                          long nestedWord = nestedMetadata[nestedGroup];
                          if ((~nestedWord << 7 & nestedWord & 0x8080808080808080L) != -9187201950435737472L) {
                            int nestedSlots = 8 - (~(nestedGroup - nestedLastGroup) >>> 31);
                            for (int nestedSlot = 0; nestedSlot < nestedSlots; nestedSlot++) {
                              if ((nestedWord & 0xffL) < 128L) {
                                hash = hash * 31 + System.identityHashCode(
                                    (StateObject) nestedKeys[(nestedGroup << 3) + nestedSlot]);
                              }
                              nestedWord >>= 8;
                            }
                            if (nestedSlots != 8) {
                              break;
                            }
                          }
                          if (nestedGroup == nestedLastGroup) {
                            break;
                          }
                          nestedGroup++;
                        }
                      }
                    } else {
                      record = Snapshots.current(holder.getFirstStateRecord(), snapshot);
                    }
                    // Each contributing dependency adds its record's identity and snapshot id, so
                    // a replaced record or a newer snapshot id changes the hash.
                    hash = (hash * 31 + System.identityHashCode(record)) * 31 + Long.hashCode(record.getSnapshotId$runtime_release());
                  }
                }
                word >>= 8;
              }
              if (slots != 8) {
                // Reaching the shortened final group ends the walk; the finally block still runs
                // before the hash is returned.
                return hash;
              }
            }
            if (group == lastGroup) {
              break;
            }
            group++;
          }
        }
      } finally {
        // The observer list is read again here rather than reusing the start-time array and count.
        Object[] doneContent = observers.content;
        int doneCount = observers.size;
        for (int index = 0; index < doneCount; index++) {
          ((DerivedStateObserver) doneContent[index]).done(state);
        }
      }
      return hash;
    }
    return 7;
  }
}

/*
 * Keeps preference values in an insertion-ordered map behind a lock flag: put stores values only
 * while unlocked, and copy produces a locked snapshot. Equality and hashing look only at the map,
 * so a locked snapshot equals the unlocked instance it came from while their contents match.
 */
package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class MutablePreferences {

    public final LinkedHashMap values;
    public final AtomicBoolean locked;

    /**
     * The given map is kept as is, so later changes made through the caller's reference show up
     * here.
     */
    public MutablePreferences(LinkedHashMap values, boolean locked) {
        this.values = values;
        this.locked = new AtomicBoolean(locked);
    }

    public MutablePreferences(boolean locked) {
        this(new LinkedHashMap(), locked);
    }

    // Returns a locked snapshot of the current values.
    public final MutablePreferences copy() {
        Map unmodifiableMap = Collections.unmodifiableMap(this.values);
        unmodifiableMap.getClass();
        // The new LinkedHashMap keeps entry order and is detached from this instance, so later
        // puts here do not reach the snapshot.
        return new MutablePreferences(new LinkedHashMap(unmodifiableMap), true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MutablePreferences) {
            return Comparisons.areEqual(this.values, ((MutablePreferences) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        // Entries print in insertion order, one per line between braces.
        return CollectionUtils.joinToString(this.values.entrySet(), ",\n", "{\n", "\n}", Formatters.PREFERENCE_ENTRY, 24);
    }

    public final void put(PreferenceKey preferenceKey, Object value) {
        // A locked instance keeps its values and reports through Preconditions.illegalState instead.
        if (!this.locked.get()) {
            // Sets are stored as unmodifiable copies.
            if (value instanceof Set) {
                Set copied = CollectionUtils.toSet((Iterable) value);
                Set unmodifiableSet = Collections.unmodifiableSet(copied);
                unmodifiableSet.getClass();
                value = unmodifiableSet;
            }
            this.values.put(preferenceKey, value);
            return;
        }
        Preconditions.illegalState("Do mutate preferences once returned to DataStore.");
    }
}

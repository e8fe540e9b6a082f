// androidx.collection's ObjectIntMap (a derived state's dependencies and their read levels) as the ResultRecord copy reads it: its metadata, keys and values arrays and its size.
package app.core;

import androidx.collection.ObjectIntMap;

public final class DependencyMap {
    public final long[] metadata;
    public final Object[] keys;
    public final int[] values;
    public final int size;

    /**
     * The three array fields are references to the map's own arrays, not copies, so later writes
     * to the map show through them, while size keeps the count at construction.
     */
    public DependencyMap(ObjectIntMap map) {
        this.metadata = map.metadata;
        this.keys = map.keys;
        this.values = map.values;
        this.size = map.getSize();
    }
}

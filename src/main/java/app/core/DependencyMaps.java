// androidx.collection's emptyObjectIntMap as the ResultRecord copy starts from it.
package app.core;

import androidx.collection.ObjectIntMapKt;

public final class DependencyMaps {
    /**
     * Built once when the class loads, with size 0; its arrays are shared by every reader.
     */
    public static final DependencyMap empty = new DependencyMap(ObjectIntMapKt.emptyObjectIntMap());

    private DependencyMaps() {
    }
}

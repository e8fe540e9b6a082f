// Kotlin's CollectionToArray: a collection's toArray for classes that implement List themselves.
package app.core;

import java.util.Collection;
import kotlin.jvm.internal.CollectionToArray;

public final class CollectionArrays {
    /**
     * Follows Collection.toArray(T[]): it fills array when array is big enough, and otherwise
     * returns a new array of the same runtime type.
     */
    public static Object[] toTypedArray(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }

    public static Object[] toObjectArray(Collection collection) {
        return CollectionToArray.toArray(collection);
    }
}

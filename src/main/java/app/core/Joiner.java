// Another name for CollectionUtils (Kotlin's joinToString), as ActionDispatcher calls it; asIterable is Kotlin's (inline there: the list itself).
package app.core;

public class Joiner extends CollectionUtils {
    /**
     * Returns the very list passed in, not a copy, so later changes to the list show through.
     */
    public static Iterable asIterable(java.util.List list) {
        return list;
    }
}

// Kotlin's collection functions (CollectionUtils); here also dropLast(1) as init and plus of two lists.
package app.core;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionOps extends CollectionUtils {
    public static List init(List elements) {
        // [a, b, c] gives [a, b], and a one-element or empty list gives an empty list.
        return CollectionsKt.dropLast(elements, 1);
    }

    public static List plus(Collection elements, Iterable other) {
        // Returns a new list with elements first, e.g. [1, 2] plus [3] gives [1, 2, 3].
        return CollectionsKt.plus(elements, other);
    }
}

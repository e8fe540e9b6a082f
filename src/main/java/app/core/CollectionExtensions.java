// Kotlin's Iterable.toSet (CollectionsKt) under the name AttachmentLoader calls.
package app.core;

import java.util.Set;

public final class CollectionExtensions {
    public static Set toSet(Iterable iterable) {
        // Keeps first-seen order and drops repeats, so [b, a, b] gives {b, a}.
        return kotlin.collections.CollectionsKt.toSet(iterable);
    }
}

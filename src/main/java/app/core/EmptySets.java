// Kotlin's empty set (kotlin.collections.EmptySet) under the name BackgroundAction reads.
package app.core;

import java.util.Set;
import kotlin.collections.EmptySet;

public final class EmptySets {
    /**
     * Kotlin's singleton empty set; it is read-only, so mutators called on it from Java throw
     * UnsupportedOperationException.
     */
    public static final Set INSTANCE = EmptySet.INSTANCE;
}

// Kotlin's emptySet() under the name CalendarActionTask case 15 reads.
package app.core;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class CollectionDefaults {
    /**
     * Read once at class load, so every caller gets the same empty, read-only set instance.
     */
    public static final Set emptySet = SetsKt.emptySet();
}

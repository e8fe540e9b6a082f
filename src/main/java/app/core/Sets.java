/*
 * Varargs setOf for Java; duplicates collapse and the read-only result keeps first-seen order.
 */
package app.core;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Kotlin's setOf. */
public final class Sets {
    public static Set of(Object... elements) {
        return SetsKt.setOf(elements);
    }
}

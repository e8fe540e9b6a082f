package app.core;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Kotlin's collection functions (CollectionUtils); Sets.of is Kotlin's setOf. */
public final class Sets extends CollectionUtils {
    public static Set of(Object... elements) {
        return SetsKt.setOf(elements);
    }
}

// Kotlin's collection functions (CollectionUtils) under the name the files call the map helpers by;
// mapOf over the files' OverviewResult pairs.
package app.core;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapFactory extends CollectionUtils {
    /**
     * Copies each entry's first and second into a Kotlin Pair in order for mapOf; an empty array
     * gives an empty map, and with duplicate keys the later pair wins.
     */
    public static Map of(OverviewResult[] entries) {
        Pair[] pairs = new Pair[entries.length];
        for (int i = 0; i < entries.length; i++) {
            pairs[i] = new Pair(entries[i].first, entries[i].second);
        }
        return MapsKt.mapOf(pairs);
    }

    /**
     * The varargs form only forwards to of.
     */
    public static Map mapOf(OverviewResult... entries) {
        return of(entries);
    }
}

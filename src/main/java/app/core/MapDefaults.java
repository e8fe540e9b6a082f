// androidx.collection's empty scatter-map group (ScatterMapKt.EmptyGroup), as the inlined mutableScatterMapOf in CalendarActionTask case 13 reads it.
package app.core;

import androidx.collection.ScatterMapKt;

public final class MapDefaults {
    /**
     * This holds the library's own array, not a copy, so writing into it would affect every empty
     * scatter map.
     */
    public static final long[] emptyArray = ScatterMapKt.EmptyGroup;
}

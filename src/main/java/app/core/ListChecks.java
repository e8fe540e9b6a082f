// Kotlin's AbstractList index checks (the list slices' bounds).
package app.core;

import java.util.List;
import kotlin.collections.AbstractList;

public class ListChecks {
    public static void checkElementIndex(int index, List list) {
        // Throws IndexOutOfBoundsException unless 0 <= index < size, so index 3 on a three-element
        // list fails.
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, list.size());
    }

    public static void checkRangeIndexes(List list, int fromIndex, int toIndex) {
        // Needs 0 <= fromIndex and toIndex <= size; fromIndex greater than toIndex throws
        // IllegalArgumentException instead.
        AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, list.size());
    }
}

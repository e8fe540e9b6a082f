// Kotlin's collectionSizeOrDefault (CollectionUtils) under the name CalendarActionTask case 15 calls.
package app.core;

public final class SizeHints extends CollectionUtils {
    public static int mapSize(Iterable elements, int defaultSize) {
        return sizeOrDefault(elements, defaultSize);
    }
}

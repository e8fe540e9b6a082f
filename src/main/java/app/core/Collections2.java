// Another name for CollectionUtils (Kotlin's collection functions); collectionSizeOrDefault is its sizeOrDefault.
package app.core;

public class Collections2 extends CollectionUtils {
    public static int collectionSizeOrDefault(Iterable elements, int defaultSize) {
        return sizeOrDefault(elements, defaultSize);
    }
}

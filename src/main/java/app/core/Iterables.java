// Kotlin's collection size helper (CollectionsKt.collectionSizeOrDefault) under the name AttachmentLoader calls.
package app.core;

public final class Iterables {
    public static int collectionSizeOrDefault(Iterable iterable, int fallback) {
        // Gives the size when iterable is a Collection, otherwise fallback, e.g. a lazy view
        // yields fallback.
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }
}

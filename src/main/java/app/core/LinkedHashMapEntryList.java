package app.core;

/** Kotlin's collection functions (CollectionUtils). */
public final class LinkedHashMapEntryList extends CollectionUtils {
}

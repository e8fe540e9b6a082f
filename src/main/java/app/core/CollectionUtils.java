/*
 * Forwards Java callers to Kotlin's stdlib collection functions, so each method returns exactly
 * what the matching stdlib function returns, and nothing here keeps state. Building a list takes
 * two steps: newListBuilder gives an empty BuildableList, and build then freezes the list it
 * holds.
 */
package app.core;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's collection functions; Lists, ListUtils, ListOps, Maps, MapFactory and CollectionUtils are other names for it. */
public class CollectionUtils {
    /** Kotlin's CollectionToArray (toArray of a collection written in Kotlin). */
    public static Object[] toArray(java.util.Collection collection) {
        return kotlin.jvm.internal.CollectionToArray.toArray(collection);
    }

    public static Object[] toArray(java.util.Collection collection, Object[] array) {
        return kotlin.jvm.internal.CollectionToArray.toArray(collection, array);
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static Object firstOrNull(List elements) {
        return CollectionsKt.firstOrNull(elements);
    }

    public static Object lastOrNull(List elements) {
        return CollectionsKt.lastOrNull(elements);
    }

    public static int sizeOrDefault(Iterable elements, int defaultSize) {
        // A Collection gives its own size and any other Iterable gives defaultSize, e.g. a
        // five-element ArrayList gives 5, while a bare Iterable with default 10 gives 10.
        return CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }

    public static List take(Iterable elements, int count) {
        // A negative count throws IllegalArgumentException; 0 gives an empty list, and a count
        // past the end gives all the elements.
        return CollectionsKt.take(elements, count);
    }

    /** joinToString with Kotlin's default-argument mask: bits 2, 4 and 32 leave prefix, postfix and transform out. */
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1 transform, int defaults) {
        // A limit of -1 means no truncation, so "..." never appears. A defaults value of 6
        // replaces prefix and postfix with "" but keeps transform, and 38 drops all three.
        return CollectionsKt.joinToString(elements, separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }

    public static List sortedWith(Iterable elements, java.util.Comparator comparator) {
        return CollectionsKt.sortedWith(elements, comparator);
    }

    /**
     * Keeps pair order, and a later pair with the same key replaces the earlier value, so (a, 1),
     * (a, 2) gives {a=2}.
     */
    public static Map mapOf(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static List sortedWith(Object[] elements, java.util.Comparator comparator) {
        return ArraysKt.sortedWith(elements, comparator);
    }

    public static Set toSet(Object[] elements) {
        return ArraysKt.toSet(elements);
    }

    public static Set toSet(Iterable elements) {
        return CollectionsKt.toSet(elements);
    }

    public static String join(Iterable elements, CharSequence separator, CharSequence prefix,
                              CharSequence postfix, Function1 transform, int defaults) {
        return joinToString(elements, separator, prefix, postfix, transform, defaults);
    }

    public static List filter(Iterable elements, Function1 predicate) {
        return CollectionsKt.filter(elements, predicate);
    }

    /**
     * Kotlin's mapCapacity gives size + 1 for sizes under 3 and size / 0.75 + 1 for larger ones,
     * e.g. 12 gives 17, so a HashMap of that capacity takes size entries without growing.
     */
    public static int capacityFor(int size) {
        return MapsKt.mapCapacity(size);
    }

    public static Set plus(Set elements, Object element) {
        return SetsKt.plus(elements, element);
    }

    public static List toList(Object[] elements) {
        return ArraysKt.toList(elements);
    }

    public static BuildableList newListBuilder() {
        return new BuildableList();
    }

    /** Kotlin's build() of a list builder: the list turns read-only. */
    public static <L extends BuildableList> L build(L builder) {
        // Reassigns builder.list to the frozen list and returns the same builder, not a copy;
        // writes through that list afterwards throw.
        builder.list = CollectionsKt.build(builder.list);
        return builder;
    }
}

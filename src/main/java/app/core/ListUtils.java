package app.core;

/** Kotlin's collection functions (CollectionUtils). */
public final class ListUtils extends CollectionUtils {
}

package app.core;

/** Another name for CollectionUtils (Kotlin's collection functions). */
public final class Iterators extends CollectionUtils {
}

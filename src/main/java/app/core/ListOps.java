package app.core;

/** Kotlin's collection functions (CollectionUtils). */
public final class ListOps extends CollectionUtils {
}

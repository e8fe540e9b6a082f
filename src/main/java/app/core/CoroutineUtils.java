package app.core;

/** Kotlin's range functions. */
public final class CoroutineUtils {
    public static IndexRange until(int from, int to) {
        return to <= Integer.MIN_VALUE ? new IndexRange(1, 0) : new IndexRange(from, to - 1);
    }
}

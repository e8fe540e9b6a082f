/*
 * Folds one string into a running hash, e.g. base 0, factor 31, "a" gives 97 * 31 = 3007.
 */
package app.core;

/** The hash step the Kotlin compiler emits for a String part: (base + text.hashCode()) * factor. */
public final class HashCodes {
    public static int combine(int base, int factor, String text) {
        return (base + text.hashCode()) * factor;
    }
}

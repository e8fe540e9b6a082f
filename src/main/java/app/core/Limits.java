// Compose's Constraints(minWidth, maxWidth, minHeight, maxHeight) with Kotlin's default-argument mask (bits 1, 2, 4, 8: 0, unbounded, 0, unbounded), packed (ConstraintsFactory).
package app.core;

public final class Limits {
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        // Example: defaults 10 (bits 2 and 8) keeps the given minWidth and minHeight but replaces
        // both maxima with Integer.MAX_VALUE, while defaults 0 passes all four through.
        return ConstraintsFactory.of((defaults & 1) != 0 ? 0 : minWidth, (defaults & 2) != 0 ? Integer.MAX_VALUE : maxWidth,
                (defaults & 4) != 0 ? 0 : minHeight, (defaults & 8) != 0 ? Integer.MAX_VALUE : maxHeight);
    }
}

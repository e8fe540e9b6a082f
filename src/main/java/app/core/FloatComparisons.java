/*
 * Compares two floats with Float.compare instead of ==, so 0.0f and -0.0f count as different even
 * though == calls them equal.
 */
package app.core;

/** Compose's Dp equality, which the copies of library elements compare their sides with: equal bit for bit as Float.compare sees it (NaN equals NaN). */
public final class FloatComparisons {
    private FloatComparisons() {
    }

    public static boolean equal(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}

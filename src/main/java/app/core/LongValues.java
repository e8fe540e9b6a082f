// The equality of Compose's packed value classes (IntSize, Offset: equals-impl0, which Java cannot name) under the name CalendarActionTask case 3 calls.
package app.core;

public final class LongValues {
    public static boolean isEqual(long first, long second) {
        // Compares the packed 64 bits directly, so two values are equal exactly when every bit
        // matches.
        return first == second;
    }
}

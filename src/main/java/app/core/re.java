// Preconditions (Kotlin's error(), require() and NoWhenBranchMatchedException) under its short name; also spacedBy's alignment argument.
package app.core;

public final class re extends Preconditions {
    /** The alignment argument of Arrangement.spacedBy as the lowered code passes it (unused by SpacedArrangement). */
    public re(byte kind) {
    }

    /** Kotlin's error("$message$value"). */
    public static void j(Object value, String message) {
        error(message + value);
    }

    /** Kotlin's require(): an illegal argument with its message. */
    public static void k(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void q() {
        noWhenBranchMatched();
    }
}

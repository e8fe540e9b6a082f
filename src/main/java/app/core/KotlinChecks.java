// Preconditions (Kotlin's error(), require() and NoWhenBranchMatchedException) under its short name; also spacedBy's alignment argument.
package app.core;

public final class KotlinChecks extends Preconditions {
    /** The alignment argument of Arrangement.spacedBy as the lowered code passes it (unused by SpacedArrangement). */
    public KotlinChecks(byte kind) {
    }

    /** Kotlin's error("$message$value"). */
    public static void error(Object value, String message) {
        // Puts the message first and the value's string form after it: error(5, "count ") hands
        // "count 5" to Preconditions.error, and a null value gives "count null".
        error(message + value);
    }

    /** Kotlin's require(): an illegal argument with its message. */
    public static void illegalArgument(String message) {
        // Throws here directly rather than going through Preconditions.
        throw new IllegalArgumentException(message);
    }

    public static void noWhenBranch() {
        noWhenBranchMatched();
    }
}

// Kotlin's error() (Preconditions) under the name the snapshot code calls.
package app.core;

public final class RuntimeErrors extends Preconditions {
    /**
     * Ends in the exception of the inherited error, so it never returns normally.
     */
    public static void illegalState(String message) {
        error(message);
    }
}

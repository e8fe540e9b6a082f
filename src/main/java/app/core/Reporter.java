/*
 * log gives error a static entry under another name, and code after a call to log does not run.
 */
package app.core;

/** Kotlin's error(message) (Preconditions): the message reaches the caller as an IllegalStateException. */
public final class Reporter extends Preconditions {
    public static void log(String message) {
        error(message);
    }
}

/*
 * Joins prefix, value and suffix into one message and hands it to error; a null value appears as
 * the text null.
 */
package app.core;

/** Kotlin's check() failures (Preconditions): the message reaches the caller as an IllegalStateException. */
public final class Logger extends Preconditions {
    public static void reportMismatch(String prefix, Object value, String suffix) {
        error(prefix + value + suffix);
    }
}

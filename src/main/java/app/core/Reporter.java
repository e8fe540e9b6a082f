package app.core;

/** Kotlin's error(message) (Log2): the message reaches the caller as an IllegalStateException. */
public final class Reporter extends Log2 {
    public static void log(String message) {
        error(message);
    }
}

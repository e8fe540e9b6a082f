package app.core;

/** Kotlin's check() failures (Log2): the message reaches the caller as an IllegalStateException. */
public final class Logger extends Log2 {
    public static void reportMismatch(String prefix, Object value, String suffix) {
        error(prefix + value + suffix);
    }
}

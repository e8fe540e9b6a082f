/*
 * Holds one java.util.logging logger, fetched once when the class initialises.
 */
package app.core;

/** okio's logger ("okio.Okio"). */
public final class Loggers {
    public static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger("okio.Okio");
}

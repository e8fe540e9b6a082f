// kotlinx.coroutines' Incomplete job state as NoOpSnapshot names it: isReady is its isActive, copy its list (the real list is a NodeList, which a copy cannot be, so this stands beside Incomplete).
package app.core;

/**
 * Both methods are abstract, so each implementation supplies its own copy and active check.
 */
public interface Suspended {
    Suspended copy();

    boolean isReady();
}

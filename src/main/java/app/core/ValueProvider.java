package app.core;

/**
 * Single-method source of a Value, read on each provide call.
 */
public interface ValueProvider {
    Value provide();
}

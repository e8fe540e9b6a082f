package app.core;

/**
 * Adds nothing to CallableBase.
 */
public interface ResultCallback2 extends CallableBase {
}

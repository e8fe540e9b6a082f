package app.core;

/**
 * Adds nothing to Marker2.
 */
public interface ResultCallback2 extends Marker2 {
}

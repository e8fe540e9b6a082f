package app.core;

/**
 * Marker interface with no members. DelegatingFunction stores one in alphaDisabledContent.
 */
public interface Marker2 extends CallableBase {
}

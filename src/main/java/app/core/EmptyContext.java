/*
 * A single shared BaseMarker instance with no state of its own.
 */
package app.core;

public final class EmptyContext extends BaseMarker {

    public static final EmptyContext instance = new EmptyContext();
}

/*
 * Holds a session handle that clear() releases by setting it to null.
 */
package app.core;

public final class ClearableHolder extends Reader {
    public SessionHandle session;
    @Override public final void clear() { session = null; }
}

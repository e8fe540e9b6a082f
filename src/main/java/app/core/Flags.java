/*
 * Immutable pair of two boolean settings, enabled and secure.
 */
package app.core;

public final class Flags {
    public final boolean enabled;
    public final boolean secure;

    public Flags(boolean enabled, boolean secure) {
        this.enabled = enabled;
        this.secure = secure;
    }
}

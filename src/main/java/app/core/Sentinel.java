/*
 * One shared marker instance; since equals is not overridden, comparing against UNINITIALIZED is
 * by identity.
 */
package app.core;

/** Kotlin's UNINITIALIZED_VALUE: marks a lazy value not computed yet. */
public final class Sentinel {
    public static final Sentinel UNINITIALIZED = new Sentinel();
}

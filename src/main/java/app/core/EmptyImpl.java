/*
 * Trait implementation with no members, usable wherever a Trait is needed.
 */
package app.core;

public final class EmptyImpl implements Trait {}

// Kotlin's empty list (EmptyItems) under another name.
package app.core;

/**
 * Adds nothing, so both instance and INSTANCE resolve to the same inherited empty list.
 */
public final class EmptyCollection extends EmptyItems {
}

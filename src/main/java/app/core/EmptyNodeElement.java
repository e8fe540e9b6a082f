/*
 * Final, bodyless subclass that adds nothing to HashPrimitiveIterator.
 */
package app.core;

public final class EmptyNodeElement extends HashPrimitiveIterator {
}

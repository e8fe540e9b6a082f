// The copies' context key objects (kind 4: TypeTag's tag 0 key; kind 7: ContextElement's key), Kotlin's CoroutineContext.Key; kind 11 is emoji2's shared Utf8 (instance), which HashPrimitiveIterator's Table sets up.
package app.core;

/**
 * Adds no equals or hashCode, so two keys match only when they are the same object.
 */
public final class ShapeHolder implements ContextKey {
    /**
     * Stays null until other code assigns it; nothing in this class sets it.
     */
    public static ShapeHolder instance;

    public ShapeHolder(byte kind) {
    }
}

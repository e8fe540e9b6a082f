// The copies' context key objects (kind 4: TypeTag's tag 0 key; kind 7: ContextElement's key), Kotlin's CoroutineContext.Key.
package app.core;

public final class ShapeHolder implements ContextKey {
    public ShapeHolder(byte kind) {
    }
}

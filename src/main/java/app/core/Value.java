// Kotlin's CoroutineContext.Element as ContextElement types it (keys as ContextKey); the real get, minusKey and fold reach it.
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface Value extends CoroutineContext.Element {
    Value get(ContextKey key);

    CoroutineContext minusKey(ContextKey key);

    Object fold(Object initial, SuspendFunction operation);

    @Override
    default CoroutineContext.Element get(CoroutineContext.Key key) {
        // Keys of any other class find nothing here, so a lookup by a foreign key returns null.
        return key instanceof ContextKey ? get((ContextKey) key) : null;
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key key) {
        // A foreign key leaves the element in place and returns it unchanged.
        return key instanceof ContextKey ? minusKey((ContextKey) key) : this;
    }

    @Override
    default Object fold(Object initial, Function2 operation) {
        // Goes through the library's default, which applies operation once, to initial and this
        // element.
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }
}

// Kotlin's CoroutineContext.Element as TypeTag names it: merge is get, applyTo is plus, plus(key) is minusKey; get reaches merge.
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface Combinable extends CoroutineContext.Element {
    Combinable merge(ContextKey key);

    CoroutineContext applyTo(CoroutineContext context);

    CoroutineContext plus(ContextKey key);

    Object fold(Object initial, SuspendFunction operation);

    /**
     * Only a ContextKey reaches merge; any other Key gives null, whatever this element's own key
     * is.
     */
    @Override
    default CoroutineContext.Element get(CoroutineContext.Key key) {
        return key instanceof ContextKey ? merge((ContextKey) key) : null;
    }

    /**
     * These three defaults come from Kotlin's Element: minusKey gives the empty context when key
     * equals this element's key and this element otherwise, plus merges contexts with the right
     * side winning on shared keys, and fold calls operation(initial, this).
     */
    @Override
    default CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    default Object fold(Object initial, Function2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }
}

// Kotlin's Function2; the lowered code implements it as f.
package app.core;

import kotlin.jvm.functions.Function2;

public interface Lambda2 extends Function2 {
    Object f(Object first, Object second);

    /**
     * invoke forwards to f, so implementers write only f and both calls give the same result.
     */
    @Override
    default Object invoke(Object first, Object second) {
        return f(first, second);
    }
}

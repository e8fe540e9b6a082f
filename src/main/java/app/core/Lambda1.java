// Kotlin's Function1; the lowered code implements it as g. Consumer is one.
package app.core;

import kotlin.jvm.functions.Function1;

public interface Lambda1 extends Function1, AnyFunction {
    Object g(Object value);

    /**
     * invoke forwards to g, so implementers write only g and both calls give the same result.
     */
    @Override
    default Object invoke(Object value) {
        return g(value);
    }
}

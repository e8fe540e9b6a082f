// Kotlin's Function1 under its short name; the lowered code implements it as g.
package app.core;

import kotlin.jvm.functions.Function1;

public interface tp0 extends Function1<Object, Object> {
    Object g(Object value);

    @Override
    default Object invoke(Object value) {
        return g(value);
    }
}

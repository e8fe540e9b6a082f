// Kotlin's Function1 under its short name; the lowered code implements it as g. Consumer is one.
package app.core;

import kotlin.jvm.functions.Function1;

public interface tp0 extends Function1, fq0 {
    Object g(Object value);

    @Override
    default Object invoke(Object value) {
        return g(value);
    }
}

// Kotlin's Function2 under its short name; the lowered code implements it as f.
package app.core;

import kotlin.jvm.functions.Function2;

public interface xp0 extends Function2 {
    Object f(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return f(first, second);
    }
}

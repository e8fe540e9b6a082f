// Kotlin's Lambda (a function object with its arity) as ScaleFunction extends it.
package app.core;

import kotlin.jvm.internal.Lambda;

public abstract class Function1Base extends Lambda {
    /**
     * Lambda stores the arity and reports it through getArity; a subclass passes its invoke's
     * parameter count, 1 for a one-argument function.
     */
    public Function1Base(int arity) {
        super(arity);
    }
}

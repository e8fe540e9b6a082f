/*
 * Lets subclasses become Kotlin Lambda objects by handing their arity to Lambda's constructor.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda: a function object of a given arity. */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}

// Kotlin's SuspendLambda (a suspend lambda's frame: create, invokeSuspend) under another name.
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendLambdaBase extends SuspendLambda {
    public SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }
}

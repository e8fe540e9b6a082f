// SuspendLambda under another name.
package app.core;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambdaBase extends SuspendLambda {
    public SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }
}

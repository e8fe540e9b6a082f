// Kotlin's SuspendLambda (a suspend lambda's frame: create, invokeSuspend) under the name the files extend; TaggedNode, the first commit's copy of it, holds the body.
package app.core;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends TaggedNode {
    /**
     * arity is the lambda's parameter count and completion the continuation its result resumes;
     * both pass unchanged to TaggedNode.
     */
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}

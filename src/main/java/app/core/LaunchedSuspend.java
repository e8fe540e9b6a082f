/*
 * Three-argument function that casts its arguments to a runner, a packed offset and a
 * continuation, builds a new LaunchedSuspend on that continuation, and runs its body once with
 * Unit. The body checks the incoming result through throwOnFailure and returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class LaunchedSuspend extends TaggedNode implements TernaryFunction {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SuspendRunner runner = (SuspendRunner) obj;
        long offset = ((PackedOffset) obj2).packed;
        Resumable continuation = (Resumable) obj3;
        // Arity 3 matches the three arguments this invoke accepts.
        LaunchedSuspend launchedEffect = new LaunchedSuspend(3, continuation);
        Unit unit = Unit.INSTANCE;
        // The body is called directly rather than through a dispatcher, so it runs synchronously
        // on the calling thread.
        launchedEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public LaunchedSuspend(int arity, Resumable continuation) {
        super(arity, continuation);
    }
}

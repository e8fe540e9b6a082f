// Another name for AbstractContinuation (Kotlin's ContinuationImpl), as EventLoaderContinuation extends it.
package app.core;

public abstract class Continuation2 extends AbstractContinuation {
    public Continuation2(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}

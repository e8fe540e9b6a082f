// Kotlin's Result.Failure (FailureResult) under another name.
package app.core;

public final class Failure2 extends FailureResult {
    public Failure2(Throwable exception) {
        super(exception);
    }
}

/*
 * Wraps the exception of a failed result; ErrorCheck tests for this type to tell a failure from a
 * plain value.
 */
package app.core;

/** Kotlin's Result.Failure (final in the library): a failed result's exception. */
public class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}

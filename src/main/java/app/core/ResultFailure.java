/*
 * Holds only the exception, as a public final field, so a failure's cause can be read directly.
 */
package app.core;

/** Kotlin's Result.Failure as runCatching leaves it (that class is internal and final). */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}

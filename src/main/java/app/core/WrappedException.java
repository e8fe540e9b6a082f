/*
 * Unchecked exception pairing a failure kind with its cause; getCause returns the stored cause
 * field.
 */
package app.core;

public final class WrappedException extends RuntimeException {
    public final Throwable cause;
    public final FailureKind error;

    public WrappedException(FailureKind error, Throwable cause) {
        super(cause);
        this.error = error;
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }
}

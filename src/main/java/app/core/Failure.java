/*
 * Immutable value holding a failure reason as a string, compared and hashed by that string alone
 * and printed as Bad(reason=...).
 */
package app.core;

public final class Failure {
    public final String reason;

    public Failure(String reason) {
        this.reason = reason;
    }

    /** Kotlin's Result.Failure as ReferralInfoContent makes it (runCatching's failed package lookup). */
    public Failure(Throwable error) {
        // String.valueOf turns null into "null" and otherwise uses toString, so two distinct
        // throwables with equal text make equal Failures.
        this(String.valueOf(error));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Failure)) {
            return false;
        }
        // Expects a non-null reason; a null one makes equals and hashCode throw.
        return this.reason.equals(((Failure) o).reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return MessageFormatter.concat("Bad(reason=", this.reason, ")");
    }
}

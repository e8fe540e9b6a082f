/*
 * Anything that is not a Result.Failure, null included, counts as a success and yields null.
 */
package app.core;

import kotlin.Result;

/** Kotlin's Result: the failure's exception, or null for a value. */
public final class ResultSupport {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}

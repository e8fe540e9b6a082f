// Kotlin's Result.exceptionOrNull on a result held as Object (a FailureResult or the value).
package app.core;

public class ErrorCheck {
    public static Throwable exceptionOf(Object result) {
        // Only a FailureResult yields an exception. Any other value, including null, gives null,
        // since instanceof is false for null.
        return result instanceof FailureResult ? ((FailureResult) result).exception : null;
    }

    public static Throwable getError(Object result) {
        return exceptionOf(result);
    }
}

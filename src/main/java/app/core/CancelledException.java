package app.core;

import java.util.concurrent.CancellationException;

/// Cancellation exception that does not record a stack trace.

public final class CancelledException extends CancellationException {

    public CancelledException(String message){
        super(message);
    }

    /**
     * Skips the stack walk; getStackTrace yields an empty array.
     */
    @Override
    public final Throwable fillInStackTrace(){
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

}

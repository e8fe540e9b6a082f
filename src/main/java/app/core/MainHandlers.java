package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

public abstract class MainHandlers {
    public static final int ZERO = 0;
    private static volatile Choreographer choreographer;

    public static final Handler createAsyncHandler(Looper looper) {
        try {
            // Calls Handler.createAsync by reflection; any failure, including a missing method,
            // propagates from here.
            Object objInvoke = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
            return (Handler) objInvoke;
        } catch (Throwable th) {
            // Written as throw so the compiler sees this path end; the helper itself throws.
            throw rethrowUnchecked(th);
        }
    }

    /** Rethrows any throwable without wrapping it or declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is not checked at runtime, so the original exception escapes unwrapped.
        throw (T) thrown;
    }

    // Tries to build an async main-thread handler; a failure is kept as a result instead of thrown.
    static {
        Object result;
        try {
            result = new HandlerResult(createAsyncHandler(Looper.getMainLooper()));
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        HandlerResult handlerResult = (HandlerResult) (result instanceof FailureResult ? null : result);
    }
}

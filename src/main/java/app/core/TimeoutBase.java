package app.core;

import java.io.IOException;
import okio.AsyncTimeout;

/** okio's AsyncTimeout; the exception it throws on a timeout comes from createTimeoutException. */
public abstract class TimeoutBase extends AsyncTimeout {
    public abstract IOException createTimeoutException(IOException cause);

    @Override
    protected IOException newTimeoutException(IOException cause) {
        return createTimeoutException(cause);
    }
}

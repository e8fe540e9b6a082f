/*
 * Okio timeout that closes its socket when the deadline passes and reports timeouts as
 * SocketTimeoutException.
 */
package app.core;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import okio.AsyncTimeout;

public final class TimeoutSocketCloser extends AsyncTimeout {
    public final Socket socket;

    public TimeoutSocketCloser(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;

        try {
            socket.close();
        } catch (Exception e) {
            Loggers.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            if (e.getCause() != null) {
                String message = e.getMessage();
                boolean containsMessage = message != null ? StringUtils.contains(message, "getsockname failed", false) : false;

                if (containsMessage) {
                    Loggers.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
                    return;
                }
            }

            throw e;
        }

    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        // The exception always carries the message "timeout" and chains the given cause when that
        // cause is not null.
        SocketTimeoutException ex = new SocketTimeoutException("timeout");
        if (cause != null) {
            ex.initCause(cause);
        }
        return ex;
    }
}

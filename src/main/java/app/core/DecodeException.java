/*
 * An IOException subclass that only passes a message and a cause to its parent.
 */
package app.core;

import java.io.IOException;

public final class DecodeException extends IOException {
    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}

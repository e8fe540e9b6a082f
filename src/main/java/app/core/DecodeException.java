package app.core;

import java.io.IOException;

/**
 * An IOException subtype, so decode failures reach IOException handlers with the cause kept.
 */
public final class DecodeException extends IOException {
    public DecodeException(String str, Throwable th) {
        super(str, th);
    }
}

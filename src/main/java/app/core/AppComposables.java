package app.core;

import okhttp3.RequestBody;
import okio.BufferedSink;

/** okhttp3.RequestBody: the body writes itself through handleEvent. */
public abstract class AppComposables extends RequestBody {
    public abstract void handleEvent(BufferedSink sink);

    @Override
    public final void writeTo(BufferedSink sink) {
        handleEvent(sink);
    }
}

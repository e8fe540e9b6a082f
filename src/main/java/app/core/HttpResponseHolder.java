// okhttp3.Response under the name BackgroundAction reads: its code and body as fields; closing it closes the response.
package app.core;

import java.io.Closeable;
import okhttp3.Response;

public final class HttpResponseHolder implements Closeable {
    public final Response response;
    public final int code;
    public final ResponseBodyHolder body;

    public HttpResponseHolder(Response response) {
        this.response = response;
        // The status code is read once at construction and kept as a plain field.
        this.code = response.code();
        // body stays null when OkHttp reports no body, so callers must check it before reading.
        this.body = response.body() == null ? null : new ResponseBodyHolder(response.body());
    }

    @Override
    public void close() {
        // Releases the connection and the body stream, so the body must be read before closing.
        response.close();
    }
}

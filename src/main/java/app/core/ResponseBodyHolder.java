// okhttp3.ResponseBody under the name BackgroundAction reads a reply's text from.
package app.core;

import java.io.IOException;
import okhttp3.ResponseBody;

public final class ResponseBodyHolder {
    private final ResponseBody body;

    public ResponseBodyHolder(ResponseBody body) {
        this.body = body;
    }

    /**
     * OkHttp's string reads the whole body into memory and closes it, so a reply's text can be
     * read only once.
     */
    public String string() throws IOException {
        return body.string();
    }
}

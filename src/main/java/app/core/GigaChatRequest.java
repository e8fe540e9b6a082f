// okhttp3.Request under the name BackgroundAction reads: the request and its URL.
package app.core;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class GigaChatRequest {
    public final Request request;
    public final HttpUrl url;

    public GigaChatRequest(Request request) {
        this.request = request;
        // OkHttp's Request cannot be changed after it is built, so url and request.url() always
        // agree.
        this.url = request.url();
    }
}

// OkHttp's call (OkHttpClient.newCall) under the name BackgroundAction runs a request by.
package app.core;

import java.io.IOException;
import okhttp3.Call;

public final class HttpCallExecutor {
    private final Call call;

    /**
     * The call is made once here, so each instance can execute its request only once; OkHttp
     * rejects a second execute.
     */
    public HttpCallExecutor(HttpClient client, GigaChatRequest request) {
        this.call = client.client.newCall(request.request);
    }

    public HttpResponseHolder execute() throws IOException {
        // Blocks the calling thread until the response arrives; network failures surface as
        // IOException.
        return new HttpResponseHolder(call.execute());
    }
}

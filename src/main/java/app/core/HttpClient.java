// OkHttpClient under the name BackgroundAction reads GigaChatClient's client by.
package app.core;

import okhttp3.OkHttpClient;

public final class HttpClient {
    /**
     * Exposed directly so every call is built on this one client and shares its connection pool.
     */
    public final OkHttpClient client;

    public HttpClient(OkHttpClient client) {
        this.client = client;
    }
}

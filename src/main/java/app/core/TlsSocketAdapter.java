/*
 * Lets an implementation provide OkHttp's SocketAdapter through renamed methods: each
 * SocketAdapter method forwards to its counterpart. An implementer must define the renamed methods
 * and leave the originals alone; overriding isSupported directly bypasses isAlpnEnabled. Factory
 * matching is fixed: matchesSocketFactory always answers false and trustManager always returns
 * null.
 */
package app.core;

import java.util.List;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import okhttp3.internal.platform.android.SocketAdapter;

/**
 * OkHttp's SocketAdapter under the names the files use: isAlpnEnabled is isSupported, supportsAlpn
 * is matchesSocket, setApplicationProtocols is configureTlsExtensions.
 */
public interface TlsSocketAdapter extends SocketAdapter {
    boolean isAlpnEnabled();

    boolean supportsAlpn(SSLSocket socket);

    void setApplicationProtocols(SSLSocket socket, String hostname, List protocols);

    @Override
    default boolean isSupported() {
        return isAlpnEnabled();
    }

    @Override
    default boolean matchesSocket(SSLSocket socket) {
        return supportsAlpn(socket);
    }

    @Override
    default void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
        setApplicationProtocols(socket, hostname, protocols);
    }

    @Override
    default boolean matchesSocketFactory(SSLSocketFactory factory) {
        return false;
    }

    @Override
    default X509TrustManager trustManager(SSLSocketFactory factory) {
        return null;
    }
}

/*
 * Forwards socket matching and adapter creation to OkHttp's Bouncy Castle factory, which is
 * fetched once per instance.
 */
package app.core;

import javax.net.ssl.SSLSocket;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

/** OkHttp's BouncyCastleSocketAdapter.factory. */
public final class BcAlpnFactory implements DeferredSocketAdapter.Factory {
    public final DeferredSocketAdapter.Factory factory = BouncyCastleSocketAdapter.Companion.getFactory();

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        return factory.matchesSocket(socket);
    }

    @Override
    public SocketAdapter create(SSLSocket socket) {
        // DeferredSocketAdapter asks for an adapter only for a socket this factory has matched.
        return factory.create(socket);
    }
}

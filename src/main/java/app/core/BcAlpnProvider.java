/*
 * Adapts a Bouncy Castle TLS socket for ALPN by setting the offered application protocols through
 * the socket's parameters and reading back the negotiated protocol.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BcAlpnProvider implements TlsSocketAdapter {
    public static final BcAlpnFactory DEFAULT = new BcAlpnFactory();

    @Override
    public final boolean supportsAlpn(SSLSocket socket) {
        return false;
    }

    @Override
    public final boolean isAlpnEnabled() {
        return BcPlatform.SUPPORTED;
    }

    @Override
    public final void setApplicationProtocols(SSLSocket socket, String hostname, List protocols) {
        // Reads the parameters, sets the protocol names from PlatformInfo.namesOf, and writes them
        // back with setParameters.
        if (supportsAlpn(socket)) {
            BCSSLSocket bcSocket = (BCSSLSocket) socket;
            BCSSLParameters parameters = bcSocket.getParameters();
            parameters.setApplicationProtocols((String[]) PlatformInfo.namesOf(protocols).toArray(new String[0]));
            bcSocket.setParameters(parameters);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        String applicationProtocol = ((BCSSLSocket) socket).getApplicationProtocol();
        // A null or empty protocol string both give null, meaning no protocol was negotiated.
        return (applicationProtocol == null ? true : applicationProtocol.equals("")) ? null : applicationProtocol;
    }
}

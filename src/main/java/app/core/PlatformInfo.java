/*
 * Maps a list of protocols to their ALPN name strings by asking OkHttp's Platform; COMPANION is an
 * instance with no state.
 */
package app.core;

import java.util.List;
import okhttp3.internal.platform.Platform;

/** OkHttp's Platform.Companion. */
public class PlatformInfo {
    public static final PlatformInfo COMPANION = new PlatformInfo();

    public static List namesOf(List protocols) {
        return Platform.Companion.alpnProtocolNames(protocols);
    }
}

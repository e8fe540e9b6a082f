/*
 * Caches, once when the class loads, whether OkHttp can use the Bouncy Castle TLS provider.
 */
package app.core;

import okhttp3.internal.platform.BouncyCastlePlatform;

/** OkHttp's BouncyCastlePlatform.isSupported. */
public final class BcPlatform {
    public static final boolean SUPPORTED = BouncyCastlePlatform.Companion.isSupported();
}

// Gives the GigaChat authorization key to a client that authorises on its own (VisionClient).
package app.core

/**
 * A fun interface, so any Kotlin lambda that returns the key, or null, can be passed as the
 * provider.
 */
fun interface GigaTokenProvider {
    fun authKey(): String?
}

// What CalendarFetcher's CalDAV requests need (credentials, server, HTTP client), and what they give back.
package app.core

import okhttp3.OkHttpClient

/**
 * Each Dependencies builds its own OkHttpClient, so requests sharing one instance share its
 * connection and thread pools, while separate instances do not.
 */
class Dependencies(@JvmField val credentials: CredentialSource) {
    @JvmField val serverUrl = "https://caldav.yandex.ru"
    @JvmField val httpClient = OkHttpClient()
}

/** The Yandex login and app password, or null while either is missing. */
fun interface CredentialSource {
    fun load(): Pair<String, String>?
}

/** One CalDAV answer: status code, body text and ETag. */
class Response(@JvmField val code: Int, @JvmField val body: String, @JvmField val etag: String?)

/** A CalDAV request that failed, with the message for the user. */
class RequestFailedError(message: String) : Exception(message)

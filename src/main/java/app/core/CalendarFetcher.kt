/*
 * Performs one authenticated HTTP call to the calendar server and turns the OkHttp reply into a
 * Response holding the status code, body text and ETag. Credentials are loaded and the URL and
 * body are prepared once per invoke, and each attempt then builds a fresh Request from them. Every
 * failure the caller must see surfaces as RequestFailedError, while the retry loop keeps only the
 * latest 5xx reply.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import okhttp3.Credentials
import app.core.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.HttpURLConnection

private const val MAX_ATTEMPTS = 3

/**
 * CalDAV-запрос к Яндексу с Basic Auth (логин/пароль приложения из настроек).
 * При 5xx и сетевых ошибках повторяет запрос до [MAX_ATTEMPTS] раз с линейно растущей паузой;
 * 401/403 приводят к [RequestFailedError], прочие ответы ниже 500 возвращаются сразу.
 * Возвращает [Response]; если все попытки дали 5xx, возвращается последний ответ.
 */
internal class CalendarFetcher(
    private val dependencies: Dependencies,
    private val baseUrl: String,
    private val body: String?,
    private val contentType: String,
    private val method: String,
    private val depth: String?,
    private val headers: Map<String, String>,
) : suspend (CoroutineScope) -> Response {

    override suspend fun invoke(scope: CoroutineScope): Response {
        // Missing credentials fail here, before any attempt is made, so no network traffic
        // happens.
        val credentials = dependencies.credentials.load()
            ?: throw RequestFailedError("Не заданы логин и пароль приложения Яндекса. Откройте «Настройки».")

        val login = credentials.first
        val password = credentials.second

        // Any URL starting with "http" (which includes https) is used as is; otherwise it is
        // appended to serverUrl by plain concatenation, so "/calendars/a/" becomes serverUrl +
        // "/calendars/a/".
        val url = if (baseUrl.startsWith("http")) baseUrl else dependencies.serverUrl + baseUrl
        val requestBody = body?.toRequestBody(contentType.toMediaTypeOrNull())

        var last: Response? = null

        for (attempt in 1..MAX_ATTEMPTS) {
            val builder = Request.Builder()
            builder.url(url)
            builder.header("Authorization", Credentials.basic(login, password))
            // PROPFIND и REPORT без тела получают пустое XML-тело
            val methodBody = requestBody
                ?: if (method == "PROPFIND" || method == "REPORT") {
                    "".toRequestBody("application/xml; charset=utf-8".toMediaTypeOrNull())
                } else {
                    null
                }
            builder.method(method, methodBody)
            if (depth != null) {
                builder.header("Depth", depth)
            }
            // Caller headers are set last, and header() replaces earlier values, so an entry named
            // Authorization or Depth overrides the one set above.
            for ((name, value) in headers) {
                builder.header(name, value)
            }
            val request = builder.build()

            val response = try {
                // use closes the response once the body has been read fully into a string; a null
                // body becomes an empty string.
                dependencies.httpClient.newCall(request).execute().use {
                    Response(it.code, it.body?.string() ?: "", it.header("ETag"))
                }
            } catch (e: IOException) {
                if (attempt == MAX_ATTEMPTS) {
                    throw RequestFailedError("Нет связи с Яндекс Календарём: " + e.javaClass.simpleName)
                }
                null
            }

            if (response != null) {
                when (response.code) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> throw RequestFailedError(
                        "Яндекс не принял логин или пароль приложения (401). Проверьте их в «Настройках».",
                    )
                    HttpURLConnection.HTTP_FORBIDDEN -> throw RequestFailedError(
                        "Яндекс запретил доступ (403). Нужен пароль приложения с доступом к календарю.",
                    )
                }
                if (response.code < 500) return response
                last = response   // 5xx: повтор имеет смысл
            }

            // Runs after each attempt that neither returned nor threw, waiting 1500 ms after the
            // first, 3000 ms after the second and 4500 ms after the third.
            delay(attempt * 1_500L)
        }

        return last ?: throw RequestFailedError("Яндекс Календарь не ответил")
    }
}

/*
 * Implements LlmService over HTTP: each chat, file upload, file delete or balance call builds its
 * request around a bearer token that fetchAccessToken gets from an OAuth endpoint and caches until
 * shortly before it expires. All of these calls go through requestWithRetry, which runs one
 * request at a time, renews a rejected token once and waits out rate limits. chat may hand
 * requests with attachments to visionSource, and it falls back to another model when the Ultra
 * endpoint fails. Token counts from chat replies are passed to usageStore.
 */
package app.core

import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import app.core.FormBody
import app.core.MediaType.Companion.toMediaType
import app.core.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class GigaChatClient(
    private val authKeyProvider: () -> String?,
    private val scopeProvider: () -> String
) : LlmService {
    /**
     * Cached bearer token. It is null until the first successful authorisation and again after
     * reset or clearTokenCache.
     */
    private var accessToken: String? = null
    /**
     * Expiry of the cached token in epoch milliseconds, compared against
     * System.currentTimeMillis(). A value of 0 forces a new authorisation.
     */
    private var tokenExpiresAt: Long = 0L
    /** Read by BackgroundAction's state 3, the body of execute. */
    @JvmField val httpClient = HttpClient(OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(90, TimeUnit.SECONDS)
        .build())
    private val json = Json {
        ignoreUnknownKeys = true
    }
    /**
     * Lets only one coroutine at a time check and refresh the token, so concurrent callers share a
     * single OAuth round trip.
     */
    private val tokenMutex = Mutex()
    var usageStore: (String, Long) -> Unit = { _, _ -> } // получает модель и число потраченных токенов
    var logger: (String) -> Unit = {}
    /** The client for requests that carry files; without one they are sent here. */
    var visionSource: (() -> LlmService)? = null
    /**
     * Serialises every request made through requestWithRetry, so this client never has two API
     * calls in flight at once.
     */
    private val requestMutex = Mutex()

    /** Forgets the cached access token, so the next request authorises with the key saved now. */
    fun reset() {
        accessToken = null
        tokenExpiresAt = 0L
    }

    /**
     * Returns the cached token, or calls the OAuth endpoint and stores the new token with its
     * expiry. It throws GigaChatAuthException if the key is missing or blank, or if the response
     * has no access_token.
     */
    suspend fun fetchAccessToken() = tokenMutex.withLock {
        val t = System.currentTimeMillis()
        // The token is reused only while more than 60 s remain. Expiry at t+120000 reuses it;
        // expiry at t+30000 fetches a new one.
        accessToken?.takeIf { t < tokenExpiresAt - 60000L }?.let { return@withLock it }
        // The key is read on every refresh, so a key saved after reset() takes effect on the next
        // request.
        val key = authKeyProvider()?.takeIf { it.isNotBlank() }
            ?: throw GigaChatAuthException("Не задан ключ GigaChat. Откройте «Настройки» и вставьте Authorization key.")
        val r = Request.Builder()
            .url("https://ngw.devices.sberbank.ru:9443/api/v2/oauth")
            .header("Authorization", "Basic $key")
            .header("RqUID", UUID.randomUUID().toString())
            .header("Accept", "application/json")
            .post(FormBody.Builder().add("scope", scopeProvider()).build())
            .build()
        val response = execute(r, "авторизации")
        val parsed = json.parseToJsonElement(response).jsonObject
        val token = parsed["access_token"]?.jsonPrimitive?.contentOrNull
            ?: throw GigaChatAuthException("GigaChat не выдал токен доступа")
        accessToken = token
        // без expires_at токен считается действительным 25 минут
        tokenExpiresAt = parsed["expires_at"]?.jsonPrimitive?.long ?: (t + 25 * 60000L)
        token
    }

    /** The request on the IO pool; BackgroundAction's state 3 turns the HTTP codes and a lost connection into GigaChat's messages. */
    private suspend fun execute(request: Request, tag: String): String =
        runSuspending(Dispatchers.IO, BackgroundAction(this, GigaChatRequest(request), tag, null, 3.toByte())) as String

    /**
     * The build lambda gets the current token and must return a complete request. It is called
     * again on each retry, so it must not consume one-shot state.
     */
    private suspend fun requestWithRetry(tag: String, build: (String) -> Request): String { // общий запрос с повторами
        requestMutex.lock()
        try {
            var attempt = 0
            while (true) {
                attempt++
                try {
                    return try {
                        // Nested try: a rejected token is renewed once inside a single attempt. A
                        // second rejection leaves the loop uncaught.
                        execute(build(fetchAccessToken()), tag)
                    } catch (e: GigaChatTokenException) {
                        // токен отклонён: сбросить кэш и повторить один раз
                        clearTokenCache()
                        execute(build(fetchAccessToken()), tag)
                    }
                } catch (e: GigaChatRateLimitException) {
                    // Rate-limit handling: attempt 1 waits 3000 ms, attempt 2 waits 6000 ms, and a
                    // third failure throws. chat checks for this exact message text.
                    if (attempt >= 3) throw GigaChatAuthException("GigaChat ещё обрабатывает предыдущий запрос (у физлиц — один поток). Дождитесь ответа и повторите.")
                    delay(attempt * 3000L)
                }
            }
        } finally {
            // Unlocking in finally frees the mutex even when the request throws or the coroutine
            // is cancelled during delay.
            requestMutex.unlock()
        }
    }

    suspend fun sendChatRequest(
        url: String,
        model: String,
        messages: List<JsonElement>,
        functions: JsonArray?,
        temperature: Double
    ): JsonObject {
        val body = buildJsonObject {
            put("model", JsonPrimitive(model))
            put("messages", JsonArray(messages))
            put("temperature", temperature)
            // The function fields are sent only when functions is non-null, and the model is then
            // left to decide whether to call one.
            if (functions != null) {
                put("functions", functions)
                put("function_call", JsonPrimitive("auto"))
            }
        }
        val responseText = requestWithRetry("запросе к модели") { token ->
            Request.Builder()
                .url(url)
                .header("Authorization", "Bearer $token")
                .post(body.toString().toRequestBody(jsonMediaType))
                .build()
        }
        // usage.total_tokens is read as text and parsed to Long. A missing or non-numeric value
        // skips usageStore silently.
        val response = json.parseToJsonElement(responseText).jsonObject
        (response["usage"] as? JsonObject)?.get("total_tokens")?.let { v ->
            v.jsonPrimitive.contentOrNull?.toLongOrNull()?.let {
                // An exception thrown by usageStore is swallowed, so a failing usage hook cannot
                // lose a reply that has already been received.
                try {
                    usageStore(model, it)
                } catch (_: Throwable) {}
            }
        }
        // Only the first choice's message object is returned. Further choices are ignored.
        response["choices"]?.jsonArray?.firstOrNull()?.let { choice ->
            choice.jsonObject["message"]?.let { message ->
                return message.jsonObject
            }
        }
        // Reached when choices is missing or empty, or its first element has no message.
        throw GigaChatAuthException("Пустой ответ GigaChat")
    }

    /**
     * Uploads the bytes as the multipart field "file" and returns the id the server assigns. A
     * response without id throws GigaChatAuthException.
     */
    override suspend fun uploadAudio(bytes: ByteArray, fileName: String, mimeType: String): String {
        val responseText = requestWithRetry("загрузке аудио") { token ->
            Request.Builder()
                .url("https://gigachat.devices.sberbank.ru/api/v1/files")
                .header("Authorization", "Bearer $token")
                .post(
                    MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", fileName, bytes.toRequestBody(mimeType.toMediaTypeOrNull()))
                        .build()
                )
                .build()
        }
        return json.parseToJsonElement(responseText).jsonObject["id"]?.jsonPrimitive?.contentOrNull
            ?: throw GigaChatAuthException("GigaChat не принял аудиофайл")
    }

    /**
     * Sends a POST with an empty body. The response text is discarded, and failures propagate from
     * requestWithRetry.
     */
    override suspend fun deleteAudio(id: String) {
        requestWithRetry("удалении аудио") { token ->
            Request.Builder()
                .url("https://gigachat.devices.sberbank.ru/api/v1/files/$id/delete")
                .header("Authorization", "Bearer $token")
                .post(ByteArray(0).toRequestBody())
                .build()
        }
    }

    override fun clearTokenCache() {
        accessToken = null
        tokenExpiresAt = 0L
    }

    /**
     * Returns the usage name and amount per balance entry. Any exception, including authorisation
     * and network errors, yields null.
     */
    override suspend fun getBalance(): List<Pair<String, Long>>? = try {
        val responseText = requestWithRetry("запросе остатка токенов") { token ->
            Request.Builder()
                .url("https://gigachat.devices.sberbank.ru/api/v1/balance")
                .header("Authorization", "Bearer $token")
                .get()
                .build()
        }
        // A response without a balance array also yields null, rather than an empty list.
        val balances = json.parseToJsonElement(responseText).jsonObject["balance"]?.jsonArray ?: return null
        balances.mapNotNull { b ->
            val fields = b.jsonObject
            val usage = fields["usage"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
            // The value is parsed as a Double and then truncated, so "1234.9" becomes 1234.
            // Entries lacking usage or a numeric value are dropped.
            val value = fields["value"]?.jsonPrimitive?.contentOrNull
                ?.toDoubleOrNull()
                ?.toLong() ?: return@mapNotNull null
            Pair(usage, value)
        }
    } catch (_: Throwable) { null }

    override suspend fun chat(model: String, messages: List<JsonElement>, functions: JsonArray?, temperature: Double): JsonObject {
        // Delegation applies only when visionSource is set and at least one message is a JSON
        // object with an attachments key. Otherwise the request stays here.
        visionSource?.takeIf { messages.any { (it as? JsonObject)?.containsKey("attachments") == true } }
            ?.let { return it().chat(model, messages, functions, temperature) }
        if (model == "GigaChat-3-Ultra") {
            try {
                return sendChatRequest("https://api.giga.chat/v1/chat/completions", model, messages, functions, temperature)
            } catch (first: GigaChatAuthException) {
                // The rate-limit error from requestWithRetry is rethrown, because a fallback
                // request would meet the same busy limit. Other GigaChatAuthException failures are
                // logged and retried with GigaChat-2-Max on the default endpoint.
                if (first.message?.contains("GigaChat ещё обрабатывает") == true) throw first
                logger(first.message ?: "ошибка")
                return sendChatRequest("https://gigachat.devices.sberbank.ru/api/v1/chat/completions", "GigaChat-2-Max", messages, functions, temperature)
            }
        }
        return sendChatRequest("https://gigachat.devices.sberbank.ru/api/v1/chat/completions", model, messages, functions, temperature)
    }
    companion object {
        /**
         * Shared media type for the JSON bodies built by sendChatRequest.
         */
        private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

        /** A message's text (MessageKt.contentOf). */
        fun contentOf(message: JsonObject): String = MessageKt.contentOf(message)
    }
}

/*
 * Sets the contract for a chat-completion backend, plus exception types that tell its failures
 * apart: a message for the user, a rejected token, and a busy server. Implementers must write only
 * chat and uploadAudio. Deleting an upload and clearing a token cache default to doing nothing,
 * and the balance query defaults to null.
 */
package app.core

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** The chat model the assistant talks to: GigaChatClient, or DemoChatModel without a key. */
interface LlmService {
    /** One chat completion; returns the first choice's message. */
    suspend fun chat(model: String, messages: List<JsonElement>, functions: JsonArray? = null, temperature: Double): JsonObject

    /** Uploads a file for the next request; returns its id. */
    suspend fun uploadAudio(bytes: ByteArray, fileName: String, mimeType: String): String

    suspend fun deleteAudio(id: String) {}

    /** The remaining tokens per usage kind, or null when unknown. */
    suspend fun getBalance(): List<Pair<String, Long>>? = null

    fun clearTokenCache() {}
}

/**
 * LlmClient and LlmService name the same interface.
 */
typealias LlmClient = LlmService

/** A GigaChat failure whose message is shown to the user. */
class GigaChatAuthException(message: String) : Exception(message)

/** GigaChat rejected the access token (HTTP 401). */
class GigaChatTokenException : Exception()

/** GigaChat is busy with another request (HTTP 429). */
class GigaChatRateLimitException : Exception()

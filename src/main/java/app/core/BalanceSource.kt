// The chat model in use (DemoChatModel without a GigaChat key, GigaChatClient with one), picked on each call;
// it also fetches the GigaChat balance.
package app.core

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * As a fun interface it is built from one lambda that supplies model(); every LlmService member
 * forwards to what that lambda returns.
 */
fun interface BalanceSource : LlmService {
    fun model(): LlmService

    /**
     * Arguments pass through unchanged, and the result or exception comes from the model chosen
     * for this call.
     */
    override suspend fun chat(model: String, messages: List<JsonElement>, functions: JsonArray?, temperature: Double): JsonObject =
        model().chat(model, messages, functions, temperature)

    override suspend fun uploadAudio(bytes: ByteArray, fileName: String, mimeType: String): String =
        model().uploadAudio(bytes, fileName, mimeType)

    override suspend fun deleteAudio(id: String) = model().deleteAudio(id)

    /**
     * When the model gives null, fetchBalance gives null too; otherwise each (name, amount) pair
     * becomes one ObjectParser.
     */
    override suspend fun getBalance(): List<Pair<String, Long>>? = model().getBalance()

    override fun clearTokenCache() = model().clearTokenCache()

    /** The balance per usage kind, or null when it is unknown. */
    suspend fun fetchBalance(): List<ObjectParser>? = getBalance()?.map { ObjectParser(it.first, it.second) }
}

// The vision client: requests that carry files (voice, screenshots, documents) go to GigaChat with the model
// that reads files (Max for Ultra, Pro for Lite; MessageKt.normalizeModel), under its own authorisation.
package app.core

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class VisionClient(tokens: GigaTokenProvider, settings: AppSettings) : LlmService {
    /**
     * The key and the scope are read through lambdas, so each time the client calls them it asks
     * tokens and settings afresh.
     */
    private val client = GigaChatClient({ tokens.authKey() }) { settings.gigaScope }

    override suspend fun chat(model: String, messages: List<JsonElement>, functions: JsonArray?, temperature: Double): JsonObject =
        client.chat(MessageKt.normalizeModel(model), messages, functions, temperature)

    /**
     * Uploads go through the same client and authorisation, with no model involved.
     */
    override suspend fun uploadAudio(bytes: ByteArray, fileName: String, mimeType: String): String =
        client.uploadAudio(bytes, fileName, mimeType)
}

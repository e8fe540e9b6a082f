// The assistant's functions on offer and the chat message helpers (MessageKt).
package app.core

import android.content.Context
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

object ToolRegistry {
    /** AssistantTools' catalog, with the Bitrix24 task draft while the cloud server enables it ("b24"). */
    fun availableTools(context: Context): JsonArray =
        if (context.getSharedPreferences("cloud", Context.MODE_PRIVATE).getBoolean("b24", false))
            JsonArray(AssistantTools.catalog + AssistantTools.draftTask)
        else AssistantTools.catalog

    /** {role, content, [name], [attachments]}. */
    fun message(role: String, content: String, name: String? = null, fileIds: List<String> = emptyList()): JsonObject =
        MessageKt.buildMessage(MessageKt(), role, content, name, fileIds, 0)

    fun normalizeModel(model: String): String = MessageKt.normalizeModel(model)

    /** A message's text, "" when it has none. */
    fun textOf(message: JsonObject): String = MessageKt.contentOf(message)
}

/*
 * Produces a conversational reply without any tool calls. It builds a system prompt from the
 * persona returned by userProvider, uploads each attachment through the model client, and sends
 * the system message, the stored history and the new user messages to chat. The exchange is then
 * recorded in a bounded history. The mutex runs calls one at a time, so history updates and
 * uploads from different calls never interleave. Uploaded file ids are deleted in finally, whether
 * chat succeeds or throws.
 */
package app.core

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Ответчик в режиме «Посоветоваться»: НЕ дергает инструменты, только разговаривает.
// Вложения загружаются, цепляются к сообщению и после ответа удаляются.
class ChatReplyService(
    model: LlmClient,
    private val settings: AppSettings,
    private val userProvider: ClickAction,
) {
    private val model: LlmService = model
    private val history: ChatHistory = ChatHistory()
    /**
     * Guards history across calls; a second caller suspends until the first one has finished,
     * including the deletion of its files.
     */
    private val mutex: Mutex = Mutex()

    suspend fun generateReply(text: String, attachments: ArrayList<ImageAttachment>): String = mutex.withLock {
        // The cast throws if run() returns anything other than a PersonaRequest, and this happens
        // before any file is uploaded.
        val profile = userProvider.run() as PersonaRequest
        val systemMessage: JsonMessage = ToolRegistry.message(
            "system",
            ("Ты — {name}, референт пользователя. Сейчас режим «Посоветоваться»: пользователь хочет обсудить идею,\n" +
                "заметку, ситуацию или то, что на скриншоте. Отвечай по-русски.\n" +
                "{gender_rule}\n" +
                "Тон: {character}\n" +
                "Как помогать:\n" +
                "- Сначала коротко перескажи суть, как ты её понял, если вопрос неочевиден.\n" +
                "- Дай взвешенный взгляд: сильные стороны, риски, что проверить, 2–4 варианта следующих шагов.\n" +
                "- Задавай уточняющие вопросы, если не хватает данных, — не додумывай факты о пользователе, его компании и людях.\n" +
                "- Структурируй: короткие абзацы и списки, без воды. Обычно 5–15 строк; подробнее — если попросят.\n" +
                "- Ты не юрист, не врач и не финансовый консультант: в таких вопросах давай общие соображения и советуй специалиста.\n" +
                "- Календарь и заметки в этом режиме не меняешь; если пользователь просит записать — скажи вернуться в основной чат.")
                .replace("{name}", profile.name)
                .replace(
                    "{gender_rule}",
                    if (profile.gender == Gender.FEMALE)
                        "О себе говори в женском роде: «добавила», «записала», «перенесла», «рада помочь»."
                    else "О себе говори в мужском роде: «добавил», «записал», «перенёс», «рад помочь»."
                )
                .replace("{character}", AssistantTools.personaPrompt(profile))
        )
        // Ids are added as each upload succeeds, so if the third upload throws, the first two are
        // still deleted in finally.
        val fileIds: ArrayList<String> = ArrayList()
        try {
            for (attachment in attachments) {
                fileIds.add(model.uploadAudio(attachment.bytes, attachment.fileName, attachment.mimeType))
            }
            // Первое вложение идёт с текстом пользователя, остальные — отдельными сообщениями.
            val userMessages: ArrayList<JsonMessage> =
                arrayListOf(ToolRegistry.message("user", text, fileIds = fileIds.take(1)))
            // index counts from zero over the remaining ids, so labels start at 2; with three
            // files the extra messages read "Вложение 2" and "Вложение 3".
            fileIds.drop(1).forEachIndexed { index, fileId ->
                userMessages.add(ToolRegistry.message("user", "Вложение ${index + 2}", fileIds = listOf(fileId)))
            }
            // The model name goes through normalizeModel only when at least one file was uploaded;
            // with no attachments the setting is used unchanged.
            val modelName: String = if (fileIds.isEmpty()) this.settings.getModel() else ToolRegistry.normalizeModel(
                this.settings.getModel()
            )
            val response: JsonMessage =
                this.model.chat(modelName, listOf(systemMessage) + history + userMessages, temperature = 0.6)
            val reply: String = ToolRegistry.textOf(response).trim()
            // History is touched only after chat returns, so a failed call leaves it unchanged;
            // the stored text notes the file count rather than ids, because those files are
            // deleted below.
            this.history.addLast(
                ToolRegistry.message(
                    "user",
                    if (fileIds.isNotEmpty()) "$text\n[прислано файлов: ${fileIds.size}]" else text
                )
            )
            // Blank replies are not stored, so history can end with a user message that has no
            // answer.
            if (reply.isNotBlank()) {
                this.history.addLast(
                    ToolRegistry.message(
                        "assistant",
                        reply
                    )
                )
            }
            // Keeps at most the last 16 entries; after a user and assistant pair brings it to 18,
            // the two oldest are dropped.
            while (this.history.size > 16) {
                this.history.removeFirst()
            }
            if (reply.isBlank()) "Не получилось ответить — попробуйте сформулировать иначе." else reply
        } finally {
            // Each deletion is tried on its own; failures are swallowed so the remaining files are
            // still deleted and the reply or original exception is kept.
            for (fileId in fileIds) {
                try {
                    this.model.deleteAudio(fileId)
                } catch (ignored: Throwable) {
                }
            }
        }
    }

    companion object
}

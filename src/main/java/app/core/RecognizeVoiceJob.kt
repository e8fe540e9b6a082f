/*
 * Turns a recorded voice file into notes according to mode. When the mode keeps audio, the
 * recording is first copied with saveAudio on the IO dispatcher. For subscribers, the file bytes
 * are then sent to app.assistant.transcribe, and non-blank text becomes a note tagged голос that
 * links the saved audio. The unlinked flag passes state from the try block to the error handler,
 * so a stored but unlinked recording still gets an audio note.
 */
package app.core

import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Распознаёт голосовую заметку и сохраняет её. При ошибке показывает сообщение.
 * В конце всегда снимает индикатор обработки и удаляет исходный файл.
 */
suspend fun recognizeVoiceJob(mode: String, component: NotesViewModel, file: File) {
    val app = component.app
    // Only "both" and "audio" keep the recording; for any other mode no audio note is ever added.
    val saveAudio = (mode == "both" || mode == "audio")
    val audioName = if (saveAudio) "voice-${System.currentTimeMillis()}.ogg" else ""
    // True once the audio is stored and until the recognized note links it: only then the catch
    // branch adds an audio note.
    var unlinked = false
    try {
        try {
            if (saveAudio) {
                withContext(Dispatchers.IO) { component.saveAudio(file, audioName) }
                // Set only after saveAudio returns, so a failed save never produces an audio note
                // that points at a missing file.
                unlinked = true
            }
            if (mode == "audio") {
                val title = "Аудиозапись " +
                    LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd.MM HH:mm"))
                app.notes.addNote(title, listOf("аудио"), audioFile = audioName)
                // Returning here still runs the finally block, so the source file is deleted.
                return
            }
            if (!component.isSubscribed()) {
                component.showMessage("Пробный период закончился. Оформление, голосовые заметки и сводка доступны по подписке — Настройки → Подписка. Заметки можно создавать и читать как обычно.")
                if (saveAudio) {
                    app.notes.addNote("Аудиозапись (текст не распознан)", listOf("аудио"), audioFile = audioName)
                }
                return
            }
            // Set only after the subscription check, but the finally block clears it on every exit
            // path.
            component.setProcessing(true)
            app.cloud.recordEvent(StatEvent.VOICE)
            val bytes = withContext(Dispatchers.IO) { file.readBytes() }
            val text = app.assistant.transcribe(
                bytes,
                file.name,
                "audio/ogg",
                "Дословно расшифруй речь в аудио. Верни только текст, без пояснений. Если речи нет — верни пустую строку."
            )
            if (text.isBlank()) {
                if (saveAudio) {
                    app.notes.addNote("Аудиозапись (речь не распознана)", listOf("аудио"), audioFile = audioName)
                }
                component.showMessage(
                    if (saveAudio) "Речь не распознана — сохранена только аудиозапись."
                    else "Речь не распознана — заметка не создана."
                )
            } else {
                val note = app.notes.addNote(text, listOf("голос"), audioFile = audioName)
                // Cleared before buildReport, so if the report fails the catch does not add a
                // second note for the same audio.
                unlinked = false
                if (app.settings.isAutoFormat()) app.assistant.buildReport(note.id)
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not shown as a recognition error.
            throw e
        } catch (e: Exception) {
            // Сохранить хотя бы аудиозапись; ошибка при этом не мешает показать сообщение
            if (unlinked) {
                runCatching {
                    app.notes.addNote("Аудиозапись (текст не распознан)", listOf("аудио"), audioFile = audioName)
                }
            }
            component.showMessage(e.message ?: "Не удалось распознать голос: ${e.javaClass.simpleName}")
        }
    } finally {
        component.setProcessing(false)
        file.delete()
    }
}

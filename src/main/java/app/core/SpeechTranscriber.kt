/*
 * Turns a recorded audio file into text, reads migration lists, and streams changing values.
 * SpeechTranscriber reads the file's bytes, sends them to the assistant for recognition, and then
 * appends the text or shows an error, clearing the input flag in every case. DataMigrationRun
 * returns the data unchanged when there are no migrations. SnapshotValues emits a block's value,
 * then re-emits it after each change signal only when it differs.
 */
package app.core

import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import ru.solvonia.gosha.GoshaApp

internal class SpeechTranscriber(
    private val app: GoshaApp,
    private val file: File,
    private val stateHolder: MutableState<String>,
    private val messageHolder: MutableState<String>,
    private val input: MutableState<Boolean>,
) {
    suspend fun transcribe() {
        try {
            // The file is read on the IO dispatcher and the result comes back to the caller's
            // context.
            val bytes = withContext(Dispatchers.IO) { file.readBytes() }
            val text = app.assistant.recognize(
                data = bytes,
                filename = file.name,
                mimeType = "audio/ogg",
                prompt = "Дословно расшифруй речь в аудио. Верни только текст, без пояснений. " +
                    "Если речи нет — верни пустую строку.",
            )

            // A blank result leaves the message untouched and sets only the status text.
            if (text.isBlank()) {
                stateHolder.value = "Речь не распознана — попробуйте ещё раз или напишите текстом."
            } else {
                // For example, the message "Hi" and the text "there" give "Hi\nthere"; an empty
                // message and "ok" give "ok", because the trim removes the leading newline.
                messageHolder.value = (messageHolder.value + "\n" + text).trim()
            }
        } catch (e: Exception) {
            stateHolder.value = e.message ?: "Не удалось распознать голос"
        } finally {
            // Being in finally, the flag clears after a success, a blank result or an exception.
            updateFlag(input, false)
        }
    }

    private companion object {
        private fun updateFlag(flag: MutableState<Boolean>, value: Boolean) {
            flag.value = value
        }
    }
}

internal class DataMigrationRun(
    private val migrations: List<Any?>,
    private val cleanUps: ArrayList<Any?>,
) {
    suspend fun run(data: Any?): Any? {
        val iterator = migrations.iterator()
        // Without migrations the data passes through unchanged.
        if (!iterator.hasNext()) {
            return data
        }
        // A null first element throws; a non-null one goes to Failures.unexpectedElement.
        if (iterator.next() == null) {
            throw NullPointerException()
        }
        Failures.unexpectedElement()
        return null
    }
}

internal class SnapshotValues(private val block: () -> Any?) {
    /**
     * The loop has no exit, so this returns only by throwing, such as on cancellation.
     */
    suspend fun collectInto(collector: FlowCollector<Any?>): Nothing {
        val tracker = SnapshotTracker(7, false)
        tracker.handle = TrackerHandle()
        val changes = ChangeChannels.create(1, 6, null)
        try {
            var last = tracker.read(changes, block)
            collector.emit(last)
            // Re-reads the value after each change and emits it only when it differs.
            while (true) {
                changes.receive()
                val current = tracker.read(changes, block)
                // Comparison uses equals, so an equal new value is not emitted.
                if (current != last) {
                    collector.emit(current)
                    last = current
                }
            }
        } finally {
            (tracker.handle as ObserverHandle?)?.unregister(changes)
            // The handle is read again after the unregister call; a null handle is reported as a
            // dispose of an already disposed manager.
            val handle = tracker.handle as ObserverHandle?
            if (handle == null) {
                RuntimeErrors.illegalState("Called dispose on a manager that has been disposed of")
            }
            handle!!.dispose()
            tracker.handle = null
        }
    }
}

// The notes' export (kind 1, the document launcher's result): every note as Markdown (MarkdownExporter) into the chosen document; the result line says how it went.
package app.core

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.solvonia.gosha.GoshaApp

/**
 * Receives the document launcher's result as g's value; message later gets an OverviewResult
 * saying how the export went.
 */
class NotesExport(
    private val scope: CompositionCoroutineScope, private val app: GoshaApp, private val context: Context, private val message: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Lambda1 {
    override fun g(value: Any?): Any {
        // A null value, meaning a cancelled picker, returns at once; a value that is not a Uri
        // fails the cast.
        val uri = value as Uri? ?: return Unit
        // g returns Unit without waiting, and the export finishes later in the composition's
        // scope.
        scope.launch {
            message.value = try {
                // Loading, opening and writing all run on Dispatchers.IO. Only the count comes
                // back, and message is set after returning to the scope's dispatcher.
                val count = withContext(Dispatchers.IO) {
                    val notes = app.db.notesDao().loadNoteRecords()
                    // use closes the stream even if the write throws; a null stream fails the !!
                    // and lands in the catch like any other error.
                    context.contentResolver.openOutputStream(uri)!!.use {
                        it.write(MarkdownExporter.exportToMarkdown(MarkdownExporter.INSTANCE, notes).toByteArray())
                    }
                    notes.size
                }
                // For example, 12 notes give (true, "Выгружено заметок: 12").
                OverviewResult(true, "Выгружено заметок: $count")
            } catch (e: Exception) {
                // An exception with no message falls back to the generic error text.
                OverviewResult(false, e.message ?: "Ошибка")
            }
        }
        return Unit
    }
}

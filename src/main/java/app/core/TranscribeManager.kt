/*
 * Runs background transcription of recording directories and turns each into a note. enqueue
 * records a MeetingFile entry and launches one coroutine per directory name. transcribeDirectory
 * transcribes the audio parts in name order, caching each part's text in a sibling .txt file, then
 * asks for a summary, posts the note, deletes the directory and drops its entry. The entries list
 * and the jobs map are shared between callers and coroutines; entries changes through
 * compare-and-set so concurrent edits are not lost.
 */
package app.core

import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.solvonia.gosha.GoshaApp

/** Очередь и выполнение фоновой расшифровки записей. */
class TranscribeManager(
    private val app: GoshaApp,
    private val transcriber: ActionRouter,
    private val poster: NoteRepository,
    private val store: ErrorSink,
) {
    /**
     * SupervisorJob keeps one directory's failure from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Keyed by dir.name, not by full path, and cleared in transcribeDirectory's finally block.
     */
    @JvmField val jobs = ConcurrentHashMap<String, Job>()

    @JvmField val entries = DataStore<List<MeetingFile>>(emptyList())
    val entriesView: StateFlow<List<MeetingFile>> = entries

    /**
     * Compares File objects by path as given and returns the first match.
     */
    fun findEntry(dir: File) = entries.value.firstOrNull { it.file == dir }

    /** Ставит запись в очередь на фоновую расшифровку (идемпотентно). */
    fun enqueue(dir: File) {
        // An active job for the same name makes this a no-op; a finished job is replaced.
        if (jobs[dir.name]?.isActive == true) return
        val (durMs, sizeBytes) = FileInfo.timing(dir)
        // Publishing the entry before launching lets observers see it at once; an existing entry
        // for the same file is replaced.
        updateEntry(MeetingFile(dir, durMs, sizeBytes, total = FileInfo.parts(dir).size))
        jobs[dir.name] = scope.launch { transcribeDirectory(dir, durMs, sizeBytes) }
    }

    fun updateEntry(pj: MeetingFile?) {
        pj ?: return
        // If another thread changes the list between the read and compareAndSet, the loop
        // recomputes from the new value.
        while (true) {
            val current = entries.value
            // For example, [A, B] with a new B becomes [A, newB], while an unknown C becomes [A,
            // B, C].
            val next = if (current.any { it.file == pj.file })
                current.map { if (it.file == pj.file) pj else it }
            else
                current + pj
            if (entries.compareAndSet(current, next)) break
        }
    }

    suspend fun transcribeDirectory(dir: File, durMs: Long, sizeBytes: Long) {
        try {
            val parts = dir.listFiles(AudioFileFilter())
                ?.sortedBy { it.name }
                ?: emptyList()
            val texts = mutableListOf<String>()
            parts.forEachIndexed { idx, part ->
                findEntry(dir)?.let { updateEntry(it.copy(done = idx, total = parts.size, state = MeetingState.Transcribing, error = null)) }
                // For example, part_01.ogg maps to part_01.txt.
                val txtFile = File(part.parentFile, part.name.substringBeforeLast(".") + ".txt")
                // A cached text skips the request, so a retry resumes after the parts already
                // done; the return acts as continue.
                if (txtFile.exists()) { texts += FileCopier.read(txtFile); return@forEachIndexed }
                val prompt = "Это фрагмент {part} из {total} записи рабочей встречи. Дословно расшифруй речь на русском языке. Если говорят разные люди — начинай реплику с новой строки и помечай «Участник 1:», «Участник 2:» и т.д. по голосу; если не уверен — просто с новой строки без пометки. Неразборчивое помечай [неразборчиво]. Ничего не пересказывай и не сокращай, без вступлений и пояснений. Если речи нет — верни пустую строку."
                    .replace("{part}", (idx + 1).toString())
                    .replace("{total}", parts.size.toString())
                val text = transcriber.transcribe(FileCopier.readBytes(part), part.name, "audio/ogg", prompt)
                // The text is saved before anything else, so it survives a later failure.
                FileCopier.write(txtFile, text)
                texts += text
            }
            findEntry(dir)?.let { updateEntry(it.copy(done = parts.size, state = MeetingState.Protocol)) }
            val raw = texts.filter { !it.isBlank() }.joinToString("\n\n")
            // Caught below, which marks the entry Failed and keeps the directory.
            if (raw.isBlank()) throw IllegalStateException("На записи не удалось распознать речь")
            val zone = ZoneId.systemDefault()
            val startText = Instant.ofEpochMilli(durMs).atZone(zone).format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"))
            val durText = formatDuration(sizeBytes)
            // Протокол необязателен: при ошибке сохраняется только расшифровка
            val summary = runCatching { transcriber.summarize(raw, startText, durText) }.getOrNull()
            val suffix = summary?.title?.takeIf { !it.isBlank() }?.let { " — $it" } ?: ""
            val title = "Встреча $startText$suffix"
            val meta = StringBuilder()
            meta.append("**$startText** · длительность **$durText**")
            meta.append('\n')
            meta.append('\n')
            if (summary != null) {
                meta.append(summary.protocol)
                meta.append('\n')
            } else {
                meta.append("_Протокол не составлен — ниже полная расшифровка._")
                meta.append('\n')
            }
            val body = meta.append('\n').append("## Расшифровка").append('\n').append('\n').append(raw).toString()
            // The fixed tag stays first and duplicates are dropped.
            val tags = (listOf("встреча") + (summary?.tags ?: emptyList())).distinct()
            // The note is created from the raw text, then overwritten with the title and formatted
            // body.
            val noteId = poster.addNote(raw, tags).id
            poster.updateNote(noteId, title, body, tags)
            store.notifyChanged()
            // The directory is deleted only after the note is saved.
            FileCopier.delete(dir)
            entries.update { list -> list.filter { it.file != dir } }
        } catch (e: CancellationException) {
            // Rethrown so cancellation is not recorded as a failure.
            throw e
        } catch (e: Exception) {
            findEntry(dir)?.let { updateEntry(it.copy(state = MeetingState.Failed, error = e.message ?: e.javaClass.simpleName)) }
        } finally {
            jobs.remove(dir.name)
        }
    }

    companion object {
        /**
         * For example, 125000 ms gives "2:05". Minutes never roll into hours, so 3700000 ms gives
         * "61:40".
         */
        fun formatDuration(ms: Long): String {
            val totalSeconds = ms / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            return "%d:%02d".format(minutes, seconds)
        }
    }
}

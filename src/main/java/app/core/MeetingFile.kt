// A recorded meeting in the transcription queue: its folder, start, duration, parts done of total, state and the error of a failed run.
package app.core

import java.io.File

typealias MeetingState = TranscriptionStage

/**
 * A meeting starts Waiting, with nothing done and no error, unless the caller gives other values.
 */
data class MeetingFile(
    @JvmField val file: File,
    val startMs: Long,
    val durationMs: Long,
    val total: Int,
    val done: Int = 0,
    val state: MeetingState = MeetingState.Waiting,
    val error: String? = null,
)

/** A meeting folder as the recorder leaves it: meta.txt ("start\nelapsed\n") and part-NNN.ogg. */
object FileInfo {
    /** Start and duration from meta.txt; without it (the recording was cut off) the folder's name is the start. */
    fun timing(dir: File): Pair<Long, Long> {
        val lines = File(dir, "meta.txt").takeIf { it.exists() }?.readLines().orEmpty()
        // Start falls back from meta.txt's first line to a numeric folder name and then to the
        // folder's modified time; duration is 0 when the second line is missing or not a number. A
        // folder named "1000" with no meta.txt gives (1000, 0).
        return (lines.getOrNull(0)?.toLongOrNull() ?: dir.name.toLongOrNull() ?: dir.lastModified()) to (lines.getOrNull(1)?.toLongOrNull() ?: 0L)
    }

    /**
     * Sorted by name, so the zero-padded part-002 comes before part-010; a missing folder or an
     * I/O error makes listFiles return null, which yields an empty list.
     */
    fun parts(dir: File): List<File> = dir.listFiles(AudioFileFilter())?.sortedBy { it.name }.orEmpty()
}

/*
 * Stores notes through NoteApi, with any audio files kept by name under cacheDir. Writes that
 * change reminder times call the scheduler lambda, and addNote also requests a sync through the
 * ErrorSink. Reads return the record as stored after a write, so callers see what the api holds.
 * Search, date-range and tag statistics are computed in memory over the full list from
 * loadNoteRecords.
 */
package app.core

import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

class NoteRepository(
    private val api: NoteApi,
    private val cacheDir: File,
    private val syncLock: ErrorSink,
    private val scheduler: suspend () -> Unit,
) {

    suspend fun addNote(
        text: String,
        tag: Any? = null,
        time: ZonedDateTime? = null,
        audioFile: String = "",
        detail: String = ""
    ): EventItem {
        val now = System.currentTimeMillis()
        val title = text.trim()
        val tags = TagUtils.toTagList(tag)
        val timeStamp = time?.toInstant()?.toEpochMilli()
        val note = EventItem(0, title, "", "", tags, now, now, timeStamp, false, fileName = audioFile, iconRes = detail)
        val id = api.insertEvent(note)
        // Rescheduling happens only when a reminder time was given, but a sync is requested for
        // every new note.
        if (time != null) scheduler()
        syncLock.requestSync()
        // The note is reloaded by the id insertEvent returned, and this throws if no record exists
        // for that id.
        return api.loadSince(id)!!
    }

    fun getNoteFile(note: EventItem): File? {
        // A blank file name and a missing file both give null.
        val name = if (note.fileName.isBlank()) null else note.fileName
        return if (name != null) {
            val file = File(cacheDir, name)
            if (file.exists()) file else null
        } else null
    }

    suspend fun deleteNoteFile(id: Long): Boolean {
        val note = api.loadSince(id)
        // The file is removed before the record because its name is read from the record.
        if (note != null) getNoteFile(note)?.delete()
        val deleted = api.deleteNoteRecord(id)
        scheduler()
        // The scheduler runs even when no row was deleted, and true means at least one record was
        // removed.
        return deleted > 0
    }

    suspend fun clearCache() {
        api.clearNoteRecords()
        // If the directory cannot be listed, the record table is still emptied and no files are
        // touched.
        cacheDir.listFiles()?.forEach { it.delete() }
        scheduler()
    }

    fun getNotes() = api.observeNotes()

    suspend fun queryNotes(text: String, label: String, start: LocalDate?, end: LocalDate?, zone: ZoneId, limit: Int): List<EventItem> {
        val query = TagUtils.tokenize(text)
        val wiki = TagUtils.toTagList(label)
        val begin = start?.atStartOfDay(zone)?.toInstant()?.toEpochMilli()
        // end date is inclusive, so the cutoff is the start of the following day
        val cutoff = end?.plusDays(1)?.atStartOfDay(zone)?.toInstant()?.toEpochMilli()
        return api.loadNoteRecords()
            .asSequence()
            .filter { it.tags.contains(wiki) }
            .filter { (begin == null || it.createdAt >= begin) && (cutoff == null || it.createdAt < cutoff) }
            // pair each note with the number of search terms its text contains
            .map { note -> note to query.count { term -> note.text.contains(term, ignoreCase = true) } }
            .filter { query.isEmpty() || it.second > 0 }
            .sortedByDescending { it.second }
            .take(limit)
            .map { it.first }
            .toList()
    }

    suspend fun updateNote(id: Long, title: String, body: String, tags: List<Any>?) {
        val note = api.loadSince(id) ?: return
        // New tags are only applied when the note has none, so existing tags are never overwritten
        // here.
        val updatedTags = if (note.tags.isBlank() && tags != null && tags.isNotEmpty()) TagUtils.toTagList(tags) else note.tags
        val updated = note.copy(title = title, summary = body, tags = updatedTags)
        api.replaceEvent(updated)
    }

    suspend fun getNotesSince(since: Long): List<EventItem> {
        return api.loadNoteRecords()
            .filter { it.createdAt >= since }
            .sortedBy { it.createdAt }
    }

    suspend fun groupNotesByTag(): List<Pair<String, Int>> {
        return api.loadNoteRecords()
            .flatMap { CoroutineUtils.tagsOf(it) }
            .groupingBy { it }
            .eachCount()
            .toList()
            .sortedByDescending { it.second }
    }

    // Unchanged means the reminder time is left unchanged
    suspend fun saveNote(id: Long, title: String? = null, body: String?, tags: ArrayList<Any>?, time: Any? = Unchanged): EventItem? {
        val note = api.loadSince(id) ?: return null
        val newTitle = if (title != null && !title.isBlank()) title.trim() else note.text
        // With a blank title the old full text becomes the first line. For example, old text "a"
        // plus body "b" gives "a\nb".
        val content = if (body != null && !body.isBlank()) newTitle + "\n" + body.trim() else newTitle
        val newTags = if (tags != null) TagUtils.toTagList(tags) else note.tags
        var updatedNote = note.copy(text = content, tags = newTags, updatedAt = System.currentTimeMillis())
        // Changed text clears title and summary so that they no longer describe the old content.
        if (content != note.text) updatedNote = updatedNote.copy(title = "", summary = "")
        // Any value other than Unchanged must be a ZonedDateTime or null. Null removes the
        // reminder, and notified is reset in both cases.
        if (time !== Unchanged) updatedNote = updatedNote.copy(remindAt = (time as ZonedDateTime?)?.toInstant()?.toEpochMilli(), notified = false)
        api.replaceEvent(updatedNote)
        if (time !== Unchanged) scheduler()
        return api.loadSince(id)
    }

    /** The note written for a report event (its eventKey), if any. */
    suspend fun findByKey(key: String): EventItem? = api.findByKey(key)
}

/** The default time of saveNote: leave the reminder as it is. */
private object Unchanged

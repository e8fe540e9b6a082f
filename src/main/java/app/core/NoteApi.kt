// The notes DAO (table "notes"); ItemLoader is its implementation.
package app.core

import kotlinx.coroutines.flow.Flow

/**
 * Every member but observeNotes suspends and needs a coroutine. observeNotes returns its Flow at
 * once, and callers collect it later.
 */
interface NoteApi {
    suspend fun insertEvent(note: EventItem): Long
    suspend fun loadSince(id: Long): EventItem?
    suspend fun replaceEvent(note: EventItem)
    suspend fun deleteNoteRecord(id: Long): Int
    suspend fun clearNoteRecords()
    fun observeNotes(): Flow<List<EventItem>>
    suspend fun loadNoteRecords(): List<EventItem>
    suspend fun load(): List<EventItem>
    suspend fun findByKey(key: String): EventItem?
    /** The four newest notes (the notes widget). */
    suspend fun recent(): List<EventItem>
}

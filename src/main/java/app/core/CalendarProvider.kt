/*
 * Implements ScheduleApi on top of Android's calendar content provider. Each operation fills
 * ContentValues with event columns and passes an operation object to runSuspending on the IO
 * dispatcher. Inserts and updates then read the row back through readEvent, which maps a cursor
 * row to a CalendarEvent. Timed events store epoch millis with the zone from getZone(). All-day
 * events store UTC midnights with an exclusive end day. loadNote chooses the calendar id that the
 * create methods receive.
 */
package app.core

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime

/** BackgroundAction's state 2 (update the event, then read it back) under the name CalendarProvider calls. */
typealias UpdateEventOperation = BackgroundAction

class CalendarProvider(@JvmField val context: Context) : ScheduleApi {
    override suspend fun fetchEvents(time: ZonedDateTime, time1: ZonedDateTime, i1: Int): Any? {
        return runSuspending(Dispatchers.IO, CalendarEventsQuery(this, time, time1, i1, null))
    }

    override suspend fun createEvent(s: String, s1: String, time: ZonedDateTime, time1: ZonedDateTime, s2: String?, s3: String?): Any? {
        val values = ContentValues()
        values.put("title", s1)
        values.put("dtstart", time.toInstant().toEpochMilli())
        values.put("dtend", time1.toInstant().toEpochMilli())
        // The zone id is stored with the millis so the provider knows which zone the event belongs
        // to.
        values.put("eventTimezone", getZone().id)
        values.put("allDay", 0)
        // A null location or description is left out rather than written as empty.
        if (s2 != null) values.put("eventLocation", s2)
        if (s3 != null) values.put("description", s3)
        return runSuspending(Dispatchers.IO, CreateEventOperation(values, s, this, true, null))
    }

    /**
     * Mode 1 makes DeleteEventOperation delete the row and return true only if at least one row
     * was removed.
     */
    override suspend fun deleteEvent(s: String): Any? = runSuspending(Dispatchers.IO, DeleteEventOperation(this, s, null, 1.toByte()))

    /**
     * Only the non-null arguments are written, so a null leaves that column as it is; state 2 then
     * reads the event back.
     */
    override suspend fun updateNote(s: String, s1: String?, s2: String?, s3: String?): Any? {
        val values = ContentValues()
        if (s1 != null) values.put("title", s1)
        if (s2 != null) values.put("eventLocation", s2)
        if (s3 != null) values.put("description", s3)
        return runSuspending(Dispatchers.IO, UpdateEventOperation(this, s, values, null, 2.toByte()))
    }

    /**
     * Only writable calendars count. The order is the id in h, then a primary calendar whose
     * account contains "@", then the first writable calendar. When none is writable,
     * Preconditions.error is called.
     */
    override suspend fun loadNote(h: String?): Any? {
        val calendars = runSuspending(Dispatchers.IO, BackgroundWorker(this, null, 2.toByte()))
        val visible = (calendars as Iterable<*>).map { it as CalendarInfo }.filter { it.writable }
        // Prefer the requested calendar, then a primary account calendar, then any writable one
        return visible.firstOrNull { it.id == h }?.id
            ?: (visible.firstOrNull { it.isPrimary && StringUtils.contains(it.account, "@", false) }
                ?: visible.firstOrNull())?.id
            ?: run {
                Preconditions.error("На телефоне нет календаря, доступного для записи")
                null
            }
    }

    /**
     * Mode 0 makes DeleteEventOperation read event s through readEvent without changing it.
     */
    override suspend fun searchNotes(s: String): Any? = runSuspending(Dispatchers.IO, DeleteEventOperation(this, s, null, 0.toByte()))

    /**
     * Only the times change and the event is marked as timed, so title, location and description
     * keep their stored values.
     */
    override suspend fun fetchRange(s: String, time: ZonedDateTime, time1: ZonedDateTime): Any? {
        val values = ContentValues()
        values.put("dtstart", time.toInstant().toEpochMilli())
        values.put("dtend", time1.toInstant().toEpochMilli())
        values.put("eventTimezone", getZone().id)
        values.put("allDay", 0)
        return runSuspending(Dispatchers.IO, UpdateEventOperation(this, s, values, null, 2.toByte()))
    }

    override suspend fun fetchDateRange(s: String, date: LocalDate, date1: LocalDate): Any? {
        val values = ContentValues()
        values.put("dtstart", date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        // The end is the day after date1 at UTC midnight, so it is exclusive. For example, a
        // single day D gives D 00:00 UTC to D+1 00:00 UTC, which is 24 hours.
        values.put("dtend", date1.plusDays(1L).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        values.put("eventTimezone", "UTC")
        values.put("allDay", 1)
        return runSuspending(Dispatchers.IO, UpdateEventOperation(this, s, values, null, 2.toByte()))
    }

    override suspend fun createDatedEvent(s: String, s1: String, date: LocalDate, date1: LocalDate, s2: String?, s3: String?): Any? {
        val values = ContentValues()
        values.put("title", s1)
        values.put("dtstart", date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        values.put("dtend", date1.plusDays(1L).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        values.put("eventTimezone", "UTC")
        values.put("allDay", 1)
        if (s2 != null) values.put("eventLocation", s2)
        if (s3 != null) values.put("description", s3)
        return runSuspending(Dispatchers.IO, CreateEventOperation(values, s, this, false, null))
    }

    /**
     * Reads one event by row id. A missing dtend becomes start plus one hour, and the event counts
     * as recurring when rrule is non-blank.
     */
    fun readEvent(id: Long): CalendarEvent? {
        val projection = arrayOf("_id", "title", "dtstart", "dtend", "allDay", "eventLocation", "description", "calendar_id", "calendar_displayName", "displayColor", "rrule")
        val cursor = context.getContentResolver().query(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), projection, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                // Columns are read by their position in the projection, so reordering the
                // projection shifts every index.
                val allDay = it.getInt(4) == 1
                val start = toZonedDateTime(it.getLong(2), allDay)
                val rrule = it.getString(10)
                return CalendarEvent(
                    it.getLong(0).toString(),
                    it.getString(1) ?: "",
                    start,
                    if (it.isNull(3)) start.plusHours(1L) else toZonedDateTime(it.getLong(3), allDay),
                    allDay,
                    it.getString(5) ?: "",
                    it.getString(6) ?: "",
                    it.getLong(7).toString(),
                    it.getString(8) ?: "",
                    it.getInt(9),
                    !(rrule == null || StringUtils.isBlank(rrule))
                )
            }
        }
        // Reached when the query returns no cursor or no row.
        Preconditions.fail("Событие не найдено")
        return null
    }

    /**
     * All-day values are UTC midnights, so the UTC date is taken and placed at local midnight. In
     * a UTC+3 zone, for example, this gives 00:00 on the same date rather than 03:00.
     */
    fun toZonedDateTime(millis: Long, allDay: Boolean): ZonedDateTime {
        val instant = Instant.ofEpochMilli(millis)
        return if (allDay) instant.atZone(ZoneOffset.UTC).toLocalDate().atStartOfDay(getZone()) else instant.atZone(getZone())
    }

    companion object {
        const val VERSION_CODE: Int = 0
    }
}

/** Inserts an event into the calendar [calendarId], then reads it back as stored (timed events: [timed] true). */
class CreateEventOperation(
    private val values: ContentValues,
    private val calendarId: String,
    private val provider: CalendarProvider,
    timed: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A calendar id that is not numeric fails here, before anything is inserted.
        val calendar = calendarId.toLongOrNull() ?: error("Неверный id календаря")
        // This adds calendar_id to the caller's ContentValues object itself.
        values.put("calendar_id", calendar)
        val uri = provider.context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values)
            ?: error("Календарь не сохранил событие")
        // parseId takes the new row id from the returned URI, and readEvent returns the event as
        // it was stored.
        return provider.readEvent(ContentUris.parseId(uri))
    }
}

/** Mode 0 reads the event [id]; mode 1 deletes it and returns whether a row went. */
class DeleteEventOperation(
    private val provider: CalendarProvider,
    private val id: String,
    completion: Continuation<*>?,
    private val mode: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // An event id that is not numeric fails before any read or delete.
        val eventId = id.toLongOrNull() ?: error("Неверный id события")
        if (mode.toInt() == 0) return provider.readEvent(eventId)
        return provider.context.getContentResolver().delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null) > 0
    }
}

package app.core

import java.time.ZonedDateTime

/** One event (an occurrence) of the device calendar or of CalDAV. */
data class CalendarEvent(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val start: ZonedDateTime,
    @JvmField val end: ZonedDateTime,
    @JvmField val allDay: Boolean,
    @JvmField val location: String,
    @JvmField val description: String,
    @JvmField val calendarId: String,
    @JvmField val calendarName: String,
    @JvmField val color: Int,
    @JvmField val recurring: Boolean,
)

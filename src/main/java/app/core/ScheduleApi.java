/*
 * Suspend-style contract for calendar events and notes, where each operation takes a Continuation
 * last and returns Object. getZone defaults to the system time zone, and Companion exposes
 * ScheduleApiCompanion.INSTANCE.
 */
package app.core;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import kotlin.coroutines.Continuation;

public interface ScheduleApi {
    /**
     * The default reads ZoneId.systemDefault() on each call, so it follows changes to the system
     * zone unless overridden.
     */
    public default ZoneId getZone() {
        ZoneId zoneId = ZoneId.systemDefault();
        return zoneId;
    }

    public Object fetchEvents(ZonedDateTime from, ZonedDateTime to, int limit, Continuation c);
    public Object createEvent(String title, String description, ZonedDateTime start, ZonedDateTime end, String reminders, String location, Continuation c);
    public Object deleteEvent(String eventId, Continuation c);
    public Object updateNote(String eventId, String taskListId, String noteText, String resultTitle, Continuation c);
    public Object loadNote(String tasklistId, Continuation c);
    public Object searchNotes(String name, Continuation c);
    public Object fetchRange(String calendarDateString, ZonedDateTime from, ZonedDateTime to, Continuation c);
    /**
     * Same shape as fetchRange but with LocalDate bounds instead of ZonedDateTime.
     */
    public Object fetchDateRange(String calendarDateString, LocalDate from, LocalDate to, Continuation c);
    public Object createDatedEvent(String dateString, String title, LocalDate date, LocalDate endDate, String reminders, String location, Continuation c);

    public static final ScheduleApiCompanion Companion = ScheduleApiCompanion.INSTANCE;
}

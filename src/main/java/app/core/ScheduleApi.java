package app.core;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;

public interface ScheduleApi {
    /**
     * Uses the device's current default zone, so results change if the system time zone changes;
     * implementations may override it.
     */
    public default ZoneId getZone() {
        ZoneId zoneId = ZoneId.systemDefault();
        return zoneId;
    }

    /**
     * Each call takes a continuation as its last argument and returns a plain Object, so callers
     * cast the result themselves.
     */
    public Object fetchEvents(ZonedDateTime from, ZonedDateTime to, int limit, AbstractContinuation c);
    public Object createEvent(String title, String description, ZonedDateTime start, ZonedDateTime end, String reminders, String location, AbstractContinuation c);
    public Object deleteEvent(String eventId, AbstractContinuation c);
    public Object updateNote(String eventId, String taskListId, String noteText, String resultTitle, EventOperationContinuation c);
    public Object loadNote(String tasklistId, AbstractContinuation c);
    public Object searchNotes(String name, ContinuationBase c);
    public Object fetchRange(String calendarDateString, ZonedDateTime from, ZonedDateTime to, EventOperationContinuation c);
    public Object fetchDateRange(String calendarDateString, LocalDate from, LocalDate to, EventOperationContinuation c);
    public Object createDatedEvent(String dateString, String title, LocalDate date, LocalDate endDate, String reminders, String location, AbstractContinuation c);

    public static final ScheduleApiCompanion Companion = ScheduleApiCompanion.INSTANCE;
}

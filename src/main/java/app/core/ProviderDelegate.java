package app.core;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import kotlin.coroutines.Continuation;

/**
 * Forwards every ScheduleApi call unchanged to the implementation the provider returns at call
 * time.
 */
public final class ProviderDelegate implements ScheduleApi {
    public final ClickAction provider;

    public ProviderDelegate(ClickAction provider) {
        this.provider = provider;
    }

    @Override
    public final Object fetchEvents(ZonedDateTime start, ZonedDateTime end, int limit, Continuation continuation) {
        return delegate().fetchEvents(start, end, limit, continuation);
    }

    @Override
    public final Object createEvent(String title, String body, ZonedDateTime start, ZonedDateTime end, String source, String safeMessage, Continuation continuation) {
        return delegate().createEvent(title, body, start, end, source, safeMessage, continuation);
    }

    @Override
    public final Object deleteEvent(String noteId, Continuation continuation) {
        return delegate().deleteEvent(noteId, continuation);
    }

    @Override
    public final Object updateNote(String noteId, String title, String source, String body, Continuation continuation) {
        return delegate().updateNote(noteId, title, source, body, continuation);
    }

    @Override
    public final Object loadNote(String id, Continuation continuation) {
        return delegate().loadNote(id, continuation);
    }

    @Override
    public final Object searchNotes(String query, Continuation continuation) {
        return delegate().searchNotes(query, continuation);
    }

    @Override
    public final Object fetchRange(String calendarId, ZonedDateTime start, ZonedDateTime limit, Continuation continuation) {
        return delegate().fetchRange(calendarId, start, limit, continuation);
    }

    /**
     * The zone also follows the current delegate rather than a stored value.
     */
    @Override
    public final ZoneId getZone() {
        return delegate().getZone();
    }

    @Override
    public final Object fetchDateRange(String id, LocalDate start, LocalDate end, Continuation continuation) {
        return delegate().fetchDateRange(id, start, end, continuation);
    }

    @Override
    public final Object createDatedEvent(String title, String body, LocalDate start, LocalDate end, String id, String safeMessage, Continuation continuation) {
        return delegate().createDatedEvent(title, body, start, end, id, safeMessage, continuation);
    }

    /**
     * Looked up on every call and never cached here. A result that is not a ScheduleApi throws
     * ClassCastException. A null one makes the forwarding call throw NullPointerException.
     */
    public final ScheduleApi delegate() {
        return (ScheduleApi) this.provider.run();
    }
}

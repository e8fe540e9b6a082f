package app.core;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/**
 * Forwards every ScheduleApi call unchanged to the implementation the provider returns at call
 * time.
 */
public final class ProviderDelegate implements ScheduleApi {
    public final AppStateAction provider;

    public ProviderDelegate(AppStateAction provider) {
        this.provider = provider;
    }

    @Override
    public final Object fetchEvents(ZonedDateTime start, ZonedDateTime end, int limit, ContinuationImpl continuation) {
        return delegate().fetchEvents(start, end, limit, continuation);
    }

    @Override
    public final Object createEvent(String title, String body, ZonedDateTime start, ZonedDateTime end, String source, String safeMessage, ContinuationImpl continuation) {
        return delegate().createEvent(title, body, start, end, source, safeMessage, continuation);
    }

    @Override
    public final Object deleteEvent(String noteId, ContinuationImpl continuation) {
        return delegate().deleteEvent(noteId, continuation);
    }

    @Override
    public final Object updateNote(String noteId, String title, String source, String body, EventOperationContinuation continuation) {
        return delegate().updateNote(noteId, title, source, body, continuation);
    }

    @Override
    public final Object loadNote(String id, ContinuationImpl continuation) {
        return delegate().loadNote(id, continuation);
    }

    @Override
    public final Object searchNotes(String query, Continuation continuation) {
        return delegate().searchNotes(query, continuation);
    }

    @Override
    public final Object fetchRange(String calendarId, ZonedDateTime start, ZonedDateTime limit, EventOperationContinuation continuation) {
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
    public final Object fetchDateRange(String id, LocalDate start, LocalDate end, EventOperationContinuation continuation) {
        return delegate().fetchDateRange(id, start, end, continuation);
    }

    @Override
    public final Object createDatedEvent(String title, String body, LocalDate start, LocalDate end, String id, String safeMessage, ContinuationImpl continuation) {
        return delegate().createDatedEvent(title, body, start, end, id, safeMessage, continuation);
    }

    /**
     * Looked up on every call and never cached here. A result that is not a ScheduleApi throws
     * ClassCastException. A null one makes the forwarding call throw NullPointerException.
     */
    public final ScheduleApi delegate() {
        return (ScheduleApi) this.provider.get();
    }
}

/*
 * Picks the calendar events that touch one day, then drops events that repeat an earlier event's
 * title and start, keeping the first, and returns the rest sorted. Both arguments must be
 * non-null, and an empty input list gives an empty result.
 */
package app.core;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class EventFilter {
    public static final EventFilter INSTANCE = new EventFilter();

    /** Events touching the given day, without duplicates of title and start, sorted. */
    public static List filterByDate(List events, LocalDate date) {
        events.getClass();
        date.getClass();
        ArrayList onDay = new ArrayList();
        for (Object event : events) {
            CalendarEvent calendarEvent = (CalendarEvent) event;
            ZonedDateTime end = calendarEvent.end;
            ZonedDateTime start = calendarEvent.start;
            // The end is exclusive, but never before the start.
            ZonedDateTime lastMoment = end.minusNanos(1L);
            lastMoment.getClass();
            if (lastMoment.compareTo(start) < 0) {
                lastMoment = start;
            }
            LocalDate lastDay = lastMoment.toLocalDate();
            // An event counts when it starts on or before the day and its last moment falls on or
            // after it. For example, an event from 23:00 to 00:00 the next day has its last moment
            // at 23:59:59.999999999, so it appears only on its start day. A zero-length event
            // counts only on its start day.
            if (!start.toLocalDate().isAfter(date) && !lastDay.isBefore(date)) {
                onDay.add(event);
            }
        }
        HashSet seen = new HashSet();
        ArrayList unique = new ArrayList();
        for (Object event : onDay) {
            // The (title, start) pair is the duplicate key; the first event with a given pair
            // stays in its place, and later ones are skipped.
            if (seen.add(new OverviewResult(((CalendarEvent) event).title, ((CalendarEvent) event).start))) {
                unique.add(event);
            }
        }
        // The comparator is built from nested SortKey wrappers around a SortKeyExtractor, and a
        // new sorted list is returned.
        return Lists.sortedWith(unique, new SortKey(new SortKey(new SortKeyExtractor((byte) 8), (byte) 0), (byte) 1));
    }
}

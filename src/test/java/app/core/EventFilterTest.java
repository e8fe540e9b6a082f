/*
 * Checks EventFilter.filterByDate on one day's mixed events. Events that overlap the day are kept,
 * exact duplicates appear once, and the result is ordered by start, then by title.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class EventFilterTest {
    private static final LocalDate DAY = LocalDate.of(2026, 12, 16);

    private static CalendarEvent event(String title, ZonedDateTime start, ZonedDateTime end) {
        // The id joins title and start, so the two identical Обед entries also share an id; the
        // other arguments are fixed and play no part in the check.
        return new CalendarEvent(title + start, title, start, end, false, "", "", "1", "Мои события", 0, false);
    }

    private static ZonedDateTime at(LocalDate day, int hour) {
        return day.atTime(hour, 0).atZone(ZoneId.of("Europe/Moscow"));
    }

    @Test
    public void keepsTheDaysEventsOnceEachSortedByStartThenTitle() {
        List<CalendarEvent> events = List.of(
                event("Обед", at(DAY, 13), at(DAY, 14)),
                event("Поездка", at(DAY.minusDays(1), 20), at(DAY, 9)),
                event("Планёрка", at(DAY, 10), at(DAY, 11)),
                event("Обед", at(DAY, 13), at(DAY, 14)),
                event("Звонок", at(DAY, 13), at(DAY, 13)),
                event("Вчерашнее", at(DAY.minusDays(1), 22), at(DAY, 0)),
                event("Завтрашнее", at(DAY.plusDays(1), 0), at(DAY.plusDays(1), 1)));
        List<String> titles = new ArrayList<>();
        for (Object e : EventFilter.filterByDate(events, DAY)) titles.add(((CalendarEvent) e).title);
        // Traced: Поездка runs from 20:00 the evening before to 09:00, so it overlaps and comes
        // first. Вчерашнее ends exactly at 00:00 and Завтрашнее starts at the next 00:00, so both
        // are dropped. The zero-length Звонок at 13:00 sorts before Обед at 13:00 by title.
        assertEquals(List.of("Поездка", "Планёрка", "Звонок", "Обед"), titles);
    }
}

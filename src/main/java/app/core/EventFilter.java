package app.core;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class EventFilter {
    public static final EventFilter INSTANCE = new EventFilter();

    /** Events touching the given day, without duplicates of title and start, sorted. */
    public static List filterByDate(List list, LocalDate date) {
        list.getClass();
        date.getClass();
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            CalendarEvent calendarEvent = (CalendarEvent) obj;
            ZonedDateTime end = calendarEvent.end;
            ZonedDateTime start = calendarEvent.start;
            // The end is exclusive, but never before the start.
            ZonedDateTime lastMoment = end.minusNanos(1L);
            lastMoment.getClass();
            // A zero-length event would end before it starts. Clamping keeps it on its start day.
            if (lastMoment.compareTo(start) < 0) {
                lastMoment = start;
            }
            LocalDate lastDay = lastMoment.toLocalDate();
            // Both ends are inclusive. Days come from each time's own zone.
            if (!start.toLocalDate().isAfter(date) && !lastDay.isBefore(date)) {
                arrayList.add(obj);
            }
        }
        HashSet hashSet = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            // The first event with a given title and start wins. Later duplicates are dropped.
            if (hashSet.add(new OverviewResult(((CalendarEvent) obj2).title, ((CalendarEvent) obj2).start))) {
                arrayList2.add(obj2);
            }
        }
        return Lists.sortedWith(arrayList2, new SortKey(new SortKey(new SortKeyExtractor((byte) 8), (byte) 0), (byte) 1));
    }
}

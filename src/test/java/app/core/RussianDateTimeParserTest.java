/*
 * Checks RussianDateTimeParser's static parsers for dates, times and time zones, on the plain JVM
 * without Android. Dates are read against a fixed day passed in, so relative words and dates
 * without a year give fixed answers. Input that cannot be read throws IllegalStateException with a
 * Russian message, the kind of text the notes dialog shows when a time is refused.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import org.junit.Test;

public class RussianDateTimeParserTest {
    // A Wednesday.
    private static final LocalDate TODAY = LocalDate.of(2026, 12, 16);

    @Test
    public void readsDatesAgainstToday() {
        // Surrounding spaces are trimmed before the ISO form is read.
        assertEquals(LocalDate.of(2027, 1, 5), RussianDateTimeParser.parseDate(" 2027-01-05 ", TODAY));
        // Case is ignored, and "Послезавтра" is today plus two days.
        assertEquals(TODAY.plusDays(2), RussianDateTimeParser.parseDate("Послезавтра", TODAY));
        // "в эту пятницу" is the Friday of this week, two days after this Wednesday.
        assertEquals(LocalDate.of(2026, 12, 18), RussianDateTimeParser.parseDate("в эту пятницу", TODAY));
        // A bare weekday equal to today means the next one, seven days on, not today.
        assertEquals(LocalDate.of(2026, 12, 23), RussianDateTimeParser.parseDate("среда", TODAY));
        // A day and month without a year stay in the current year while still ahead; "1.3" has
        // already passed, so it goes to the next year.
        assertEquals(LocalDate.of(2026, 12, 20), RussianDateTimeParser.parseDate("20.12", TODAY));
        assertEquals(LocalDate.of(2027, 3, 1), RussianDateTimeParser.parseDate("1.3", TODAY));
        // A two-digit year is read in the 2000s and kept as given, even though the date is past.
        assertEquals(LocalDate.of(2024, 3, 5), RussianDateTimeParser.parseDate("05/03/24", TODAY));
        assertEquals("среда", RussianDateTimeParser.weekdayName(TODAY));
    }

    @Test
    public void reportsDatesItCannotRead() {
        // An impossible day is refused rather than rolled over into the next month.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> RussianDateTimeParser.parseDate("31.02", TODAY));
        assertTrue(e.getMessage(), e.getMessage().startsWith("Не понял дату «31.02»"));
        assertThrows(IllegalStateException.class, () -> RussianDateTimeParser.parseDate("когда-нибудь", TODAY));
    }

    @Test
    public void readsTimes() {
        // A dot works as a separator, an hour alone means minute zero, and seconds are dropped;
        // "24:00" is outside the hours 0 to 23 and refused.
        assertEquals(LocalTime.of(7, 30), RussianDateTimeParser.parseTime("7.30"));
        assertEquals(LocalTime.of(9, 0), RussianDateTimeParser.parseTime(" 9 "));
        assertEquals(LocalTime.of(18, 5), RussianDateTimeParser.parseTime("18:05:59"));
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> RussianDateTimeParser.parseTime("24:00"));
        assertEquals("Не понял время «24:00», нужен формат HH:MM", e.getMessage());
    }

    @Test
    public void readsZones() {
        ZoneId fallback = ZoneId.of("Europe/Moscow");
        // Blank text gives the fallback; a city name, a UTC offset with minutes (both parts
        // negative), and an IANA id are all read.
        assertEquals(fallback, RussianDateTimeParser.parseZone("  ", fallback));
        assertEquals(ZoneId.of("Asia/Yekaterinburg"), RussianDateTimeParser.parseZone("Екатеринбург", null));
        assertEquals(ZoneOffset.ofHoursMinutes(-3, -30), RussianDateTimeParser.parseZone("UTC-3:30", null));
        assertEquals(ZoneId.of("America/New_York"), RussianDateTimeParser.parseZone("America/New_York", null));
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> RussianDateTimeParser.parseZone("Марс", null));
        assertTrue(e.getMessage(), e.getMessage().startsWith("Неизвестный часовой пояс «Марс»"));
    }
}

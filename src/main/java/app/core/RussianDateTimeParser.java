/*
 * Turns free-form Russian user text into java.time values: a date relative to a given today, a
 * time of day, or a time zone, plus the Russian weekday name for a date. Each parser normalizes
 * its input and tries a fixed order of forms. When nothing fits, it logs a Russian message through
 * Reporter and returns null instead of throwing. The four static tables are built once in the
 * static block and supply the word lookups: relative day words, weekday words with their
 * grammatical variants, city and abbreviation zone names, and weekday names indexed Monday first.
 */
package app.core;

import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.Result.Failure;

public abstract class RussianDateTimeParser {
    /**
     * Russian words for today, tomorrow and the day after tomorrow, mapped to the Long day offset
     * added to the reference date.
     */
    public static final Map relativeDayOffsets;
    /**
     * Weekday abbreviations, full names and accusative forms, mapped to 0 for Monday through 6 for
     * Sunday; keys are lowercase and use е, which matches the normalized input.
     */
    public static final Map weekdayNumbers;
    /**
     * Indexed by ISO day-of-week minus one, so index 0 is Monday.
     */
    public static final List weekdayNames;
    /**
     * Lowercase city names and abbreviations mapped to IANA zone IDs; several cities share one ID,
     * and utc and gmt both map to UTC.
     */
    public static final Map zoneIds;

    static {
        relativeDayOffsets = Maps.mapOf(new Pair[]{
                new Pair("сегодня", 0L),
                new Pair("завтра", 1L),
                new Pair("послезавтра", 2L)
        });

        weekdayNumbers = Maps.mapOf(new Pair[]{
                new Pair("пн", 0), new Pair("понедельник", 0), new Pair("вт", 1), new Pair("вторник", 1), new Pair("ср", 2), new Pair("среда", 2), new Pair("среду", 2),
                new Pair("чт", 3), new Pair("четверг", 3), new Pair("пт", 4), new Pair("пятница", 4), new Pair("пятницу", 4), new Pair("сб", 5), new Pair("суббота", 5), new Pair("субботу", 5),
                new Pair("вс", 6), new Pair("воскресенье", 6)
        });

        weekdayNames = Lists.listOf(new String[]{"понедельник", "вторник", "среда", "четверг", "пятница", "суббота", "воскресенье"});

        zoneIds = Maps.mapOf(new Pair[]{
                new Pair("мск", "Europe/Moscow"), new Pair("москва", "Europe/Moscow"), new Pair("московское", "Europe/Moscow"),
                new Pair("санкт-петербург", "Europe/Moscow"), new Pair("питер", "Europe/Moscow"), new Pair("спб", "Europe/Moscow"),
                new Pair("калининград", "Europe/Kaliningrad"), new Pair("самара", "Europe/Samara"),
                new Pair("екатеринбург", "Asia/Yekaterinburg"), new Pair("екб", "Asia/Yekaterinburg"),
                new Pair("омск", "Asia/Omsk"), new Pair("новосибирск", "Asia/Novosibirsk"), new Pair("красноярск", "Asia/Krasnoyarsk"),
                new Pair("томск", "Asia/Tomsk"), new Pair("иркутск", "Asia/Irkutsk"), new Pair("якутск", "Asia/Yakutsk"),
                new Pair("владивосток", "Asia/Vladivostok"), new Pair("хабаровск", "Asia/Vladivostok"), new Pair("магадан", "Asia/Magadan"),
                new Pair("utc", "UTC"), new Pair("gmt", "UTC")
        });
    }

    public static LocalDate parseDate(String text, LocalDate today) {
        Matcher matcher;
        // Normalization trims, lowercases with Locale.ROOT and folds ё to е. It then strips one
        // leading preposition and after it one leading this or next word. The order matters: the
        // determiner pattern is anchored at the start, so it can only match once the preposition
        // is gone.
        String lowerCase = Strings.trim(text).toString().toLowerCase(Locale.ROOT);
        String replace = lowerCase.replace('ё', 'е');
        String replaceAll = Pattern.compile("^(в|во|на)\\s+").matcher(replace).replaceAll("");
        String replaceAll2 = Pattern.compile("^(этот|эту|это|эта|ближайш\\p{L}*|следующ\\p{L}*)\\s+").matcher(replaceAll).replaceAll("");
        try {
            // ISO yyyy-MM-dd is tried first; any parse failure falls through to the word and
            // numeric forms below.
            LocalDate parse = LocalDate.parse(replaceAll2);
            return parse;
        } catch (Throwable unused) {
            String trimmed = Strings.trim(replaceAll2).toString();
            Locale locale = Locale.ROOT;
            String lowerCase2 = trimmed.toLowerCase(locale);
            // Relative words are checked before weekdays, and an exact key is needed, so extra
            // words after the day word make the lookup miss.
            Long l = (Long) relativeDayOffsets.get(lowerCase2);
            if (l != null) {
                return today.plusDays(l.longValue());
            }
            Integer num = (Integer) weekdayNumbers.get(lowerCase2);
            if (num != null) {
                int value = num.intValue();
                // Today's weekday on the same Monday-first 0–6 scale as the table. Example: today
                // Wednesday (2) and input Friday (4) give 2 days ahead; input Monday (0) gives (−2
                // % 7 + 7) % 7 = 5 days ahead.
                int value2 = today.getDayOfWeek().getValue() - 1;
                // The same weekday as today means the one a week later.
                int i = ((value - value2) % 7 + 7) % 7;
                if (i == 0) {
                    i = 7;
                }
                return today.plusDays(i);
            }
            // Day and month of one or two digits each, with an optional two- or four-digit year,
            // separated by a dot, slash or hyphen; matches() needs the whole text to fit.
            matcher = Pattern.compile("(\\d{1,2})[./-](\\d{1,2})(?:[./-](\\d{2}|\\d{4}))?").matcher(lowerCase2);
            RegexMatchResult match = !matcher.matches() ? null : new RegexMatchResult(matcher, lowerCase2);
            if (match != null) {
                // Group 1 is the day and group 2 the month, which matches the LocalDate.of(year,
                // month, day) argument order below, so 05.03 means the 5th of March.
                int parseInt = Integer.parseInt((String) ((MatchGroups) match.getGroups()).get(1));
                int parseInt2 = Integer.parseInt((String) ((MatchGroups) match.getGroups()).get(2));
                String yearText = (String) ((MatchGroups) match.getGroups()).get(3);
                Object result;
                try {
                    if (yearText.length() > 0) {
                        int year = Integer.parseInt(yearText);
                        // A two-digit year gets 2000 added, so 99 is read as 2099; a four-digit
                        // year is used as is.
                        result = LocalDate.of(year < 100 ? year + 2000 : year, parseInt2, parseInt);
                    } else {
                        // Without a year, a date already past this year means next year.
                        LocalDate thisYear = LocalDate.of(today.getYear(), parseInt2, parseInt);
                        // A date equal to today counts as this year; only a date strictly before
                        // today moves on a year.
                        if (!thisYear.isBefore(today)) {
                            result = thisYear;
                        } else {
                            result = LocalDate.of(today.getYear() + 1, parseInt2, parseInt);
                        }
                    }
                } catch (Throwable e) {
                    // An impossible day or month, such as month 13 or day 31 in a 30-day month,
                    // throws here and becomes a Failure instead of escaping.
                    result = new Failure(e);
                }
                // A Failure becomes null, which sends control on to the error log below.
                LocalDate of = (LocalDate) (result instanceof Failure ? null : result);
                if (of != null) {
                    return of;
                }
            }
            // Reached whenever no form matched; logs the original untrimmed text and returns null,
            // so callers must check for null.
            Reporter.log(Messages.concat("Не понял дату «", text, "». Передай YYYY-MM-DD или день недели словом"));
            return null;
        }
    }

    public static LocalTime parseTime(String text) {
        Matcher matcher;
        // Whole-string match with surrounding spaces allowed: an hour of one or two digits,
        // optional minutes after a colon or dot, and optional seconds that are matched but
        // ignored. For example, 9.30 gives 09:30 and 18:05:59 gives 18:05.
        matcher = Pattern.compile("\\s*(\\d{1,2})(?:[:.](\\d{2}))?(?::\\d{2})?\\s*").matcher(text);
        RegexMatchResult match = !matcher.matches() ? null : new RegexMatchResult(matcher, text);
        String hourText;
        Integer num;
        if (match != null && (hourText = (String) ((MatchGroups) match.getGroups()).get(1)) != null) {
            num = Numbers.parseIntOrNull(hourText);
        } else {
            num = null;
        }
        String minuteText;
        // Minutes default to 0, so a bare hour like 7 gives 07:00.
        int parseInt = 0;
        if (match != null && (minuteText = (String) ((MatchGroups) match.getGroups()).get(2)) != null) {
            if (!(minuteText.length() > 0)) {
                minuteText = null;
            }
            if (minuteText != null) {
                parseInt = Integer.parseInt(minuteText);
            }
        }
        // Hours above 23 and minutes above 59 are rejected here, before LocalTime.of could throw;
        // text that fails the pattern leaves num null and lands here too.
        if (num == null || num.intValue() > 23 || parseInt > 59) {
            Reporter.log(Messages.concat("Не понял время «", text, "», нужен формат HH:MM"));
            return null;
        }
        LocalTime of = LocalTime.of(num.intValue(), parseInt);
        return of;
    }

    public static ZoneId parseZone(String text, ZoneId fallback) {
        Matcher matcher;
        // Null or blank input returns the fallback without logging; only non-blank text that
        // resolves to nothing is reported.
        if (text != null && !Strings.isBlank(text)) {
            String trimmed = Strings.trim(text).toString();
            Locale locale = Locale.ROOT;
            String lowerCase = trimmed.toLowerCase(locale);
            String replace = lowerCase.replace('ё', 'е');
            // The name table is tried first, keyed by the lowercased, ё-folded text.
            String zoneName = (String) zoneIds.get(replace);
            if (zoneName != null) {
                ZoneId of = ZoneId.of(zoneName);
                return of;
            }
            String lowerInput = trimmed.toLowerCase(locale);
            // Next comes a UTC or GMT prefix with a signed hour and optional minutes, with or
            // without a colon.
            matcher = Pattern.compile("(?:utc|gmt)\\s*([+-]\\d{1,2})(?::?(\\d{2}))?").matcher(lowerInput);
            RegexMatchResult match = !matcher.matches() ? null : new RegexMatchResult(matcher, lowerInput);
            if (match != null) {
                int parseInt = Integer.parseInt((String) ((MatchGroups) match.getGroups()).get(1));
                String minutes = (String) ((MatchGroups) match.getGroups()).get(2);
                if (!(minutes.length() > 0)) {
                    minutes = null;
                }
                int parseInt2 = minutes != null ? Integer.parseInt(minutes) : 0;
                try {
                    // Minutes take the sign of the hours, because ZoneOffset.ofHoursMinutes needs
                    // both to share a sign: gmt-5:30 gives hours −5 and minutes −30, that is
                    // −05:30.
                    ZoneOffset ofHoursMinutes = ZoneOffset.ofHoursMinutes(parseInt, parseInt < 0 ? -parseInt2 : parseInt2);
                    return ofHoursMinutes;
                } catch (DateTimeException e) {
                    // Hours above 18 or minutes above 59: ZoneId.of below rejects the text as well,
                    // so it is logged as an unknown zone.
                }
            }
            Object parsed;
            try {
                // The last resort is ZoneId.of on the trimmed text with its case kept, since
                // region IDs like Europe/Moscow are case-sensitive; offset forms that ZoneId
                // understands also pass here.
                parsed = ZoneId.of(trimmed);
            } catch (Throwable e) {
                parsed = new Failure(e);
            }
            if (ResultSupport.exceptionOrNull(parsed) == null) {
                return (ZoneId) parsed;
            }
            // Logs the original text and returns null; unlike blank input, unknown text never
            // yields the fallback.
            Reporter.log(Messages.concat("Неизвестный часовой пояс «", text, "». Передай IANA-имя, например Europe/Moscow"));
            return null;
        }
        return fallback;
    }

    public static String weekdayName(LocalDate date) {
        // ISO value Monday=1 minus 1 gives the list index, so Sunday 7 maps to index 6, the last
        // name.
        int value = date.getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue();
        return (String) weekdayNames.get(value);
    }
}

/*
 * Drives CalDavClient, alone and through a ProviderDelegate built over it, against a local CalDAV
 * server that accepts one login and holds one calendar. Each suspend method is called from Java
 * through a blocking runner. One test walks the whole path: sync, create a timed and a dated
 * event, read a day, move, rename, read back and delete. The others check the refusals for a wrong
 * password, for missing credentials and for updating a recurring event.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.CalDavServer;

/** CalDavClient against the CalDAV stand-in (under Robolectric: coroutines look Android up when an error is rethrown). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalDavClientTest {
    /**
     * 09:00 in the system zone on a fixed date, and every time below is an offset from it:
     * NINE.minusHours(9) to NINE.plusHours(15) is that day's midnight to the next one.
     */
    private static final ZonedDateTime NINE = LocalDate.of(2026, 12, 16).atTime(9, 0).atZone(ZoneId.systemDefault());
    private CalDavServer server;

    @Before
    public void serve() throws Exception {
        server = CalDavServer.start("gosha@yandex.ru", "app-password").addCalendar("events-1", "Мои события");
    }

    /**
     * Seen from Java, a suspend function takes a Continuation as its last argument, so the lambda
     * hands it runBlocking's continuation and the call blocks until the function returns or
     * throws.
     */
    private static Object run(Function1<kotlin.coroutines.Continuation, Object> call) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(cont));
    }

    private static CalDavClient client(String login, String password) {
        // The credentials supplier gives null when login is null, which
        // missingCredentialsAreReported relies on; otherwise it gives the login and password as a
        // pair.
        return new CalDavClient(() -> login == null ? null : new Pair<>(login, password));
    }

    @Test
    public void syncsReadsCreatesUpdatesAndDeletesThroughTheDelegate() throws Exception {
        CalDavClient client = client("gosha@yandex.ru", "app-password");
        ProviderDelegate calendar = new ProviderDelegate(() -> client);
        // syncAll has to come first, because the asserts below read calendars and idToHref, which
        // it fills from the server.
        run(client::syncAll);
        assertEquals("Мои события", client.calendars.get(0).name);
        assertEquals("/calendars/gosha@yandex.ru/events-1/", client.idToHref.get("events-1"));

        // loadNote with a null argument is expected to give the id of a calendar to write into,
        // and both creations below use it that way.
        String calendarId = (String) run(c -> calendar.loadNote(null, c));
        CalendarEvent created = (CalendarEvent) run(c -> calendar.createEvent(calendarId, "Встреча, важная", NINE, NINE.plusHours(1), "Офис", null, c));
        run(c -> calendar.createDatedEvent(calendarId, "Отпуск", NINE.toLocalDate().plusDays(3), NINE.toLocalDate().plusDays(4), null, null, c));
        // The window is the event's own day, so it holds the 09:00 meeting but not the dated event
        // three days later: one result.
        List<?> day = (List<?>) run(c -> calendar.fetchEvents(NINE.minusHours(9), NINE.plusHours(15), 10, c));
        assertEquals(1, day.size());
        assertEquals("Встреча, важная", ((CalendarEvent) day.get(0)).title);
        assertEquals(NINE.toInstant(), ((CalendarEvent) day.get(0)).start.toInstant());

        // After this call the meeting runs from 11:00 to 12:00, still inside the day window, so
        // the empty day after deletion shows the event is gone rather than moved out of range.
        CalendarEvent moved = (CalendarEvent) run(c -> calendar.fetchRange(created.id, NINE.plusHours(2), NINE.plusHours(3), c));
        assertEquals(NINE.plusHours(2).toInstant(), moved.start.toInstant());
        // Passes null for the location and expects the old location to stay while the title
        // changes.
        CalendarEvent renamed = (CalendarEvent) run(c -> calendar.updateNote(created.id, "Планёрка", null, "Повестка", c));
        assertEquals("Планёрка", renamed.title);
        assertEquals("Офис", renamed.location);
        assertEquals(NINE.plusHours(2).toInstant(), ((CalendarEvent) run(c -> calendar.searchNotes(created.id, c))).start.toInstant());

        assertEquals(true, run(c -> calendar.deleteEvent(created.id, c)));
        assertTrue(((List<?>) run(c -> calendar.fetchEvents(NINE.minusHours(9), NINE.plusHours(15), 10, c))).isEmpty());
        // The window runs from midnight three days on to 09:00 five days on, so the dated event
        // comes first. Its end is expected one day past the last date passed: five days on for
        // four.
        List<?> later = (List<?>) run(c -> calendar.fetchEvents(NINE.plusDays(3).minusHours(9), NINE.plusDays(5), 10, c));
        assertTrue(((CalendarEvent) later.get(0)).allDay);
        assertEquals(NINE.toLocalDate().plusDays(5), ((CalendarEvent) later.get(0)).end.toLocalDate());
    }

    @Test
    public void aWrongLoginIsRefusedWith401() {
        CalDavClient client = client("gosha@yandex.ru", "wrong");
        // The server accepts only the password given at start, so this one is answered with status
        // 401, which the message carries in brackets.
        Exception e = assertThrows(RequestFailedError.class, () -> run(client::loadCalendars));
        assertTrue(e.getMessage(), e.getMessage().contains("(401)"));
    }

    @Test
    public void missingCredentialsAreReported() {
        CalDavClient client = client(null, null);
        Exception e = assertThrows(RequestFailedError.class, () -> run(client::loadCalendars));
        assertTrue(e.getMessage().startsWith("Не заданы логин и пароль"));
    }

    @Test
    public void aRecurringEventIsNotUpdated() throws Exception {
        // The stored event carries a weekly RRULE; addEvent gives its href, which serves directly
        // as the event id for updateNote.
        String href = server.addEvent("events-1", "weekly", "BEGIN:VCALENDAR\r\nBEGIN:VEVENT\r\nUID:weekly\r\nDTSTART:20261216T060000Z\r\n"
                + "DTEND:20261216T070000Z\r\nRRULE:FREQ=WEEKLY\r\nSUMMARY:Планёрка\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n");
        CalDavClient client = client("gosha@yandex.ru", "app-password");
        Exception e = assertThrows(RequestFailedError.class, () -> run(c -> client.updateNote(href, "Другое", null, null, c)));
        assertEquals("Это повторяющееся событие — его изменяют в приложении календаря", e.getMessage());
        // The refusal comes before anything is written, so the stored body still lacks the new
        // title.
        assertFalse(server.events.get(href).contains("Другое"));
    }
}

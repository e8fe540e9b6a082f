/*
 * Drives the device calendar through a ProviderDelegate that wraps a CalendarProvider, over
 * DeviceCalendarProvider registered under the CalendarContract authority. Each test starts with
 * two calendars: a read-only one that is not primary and an owner one marked primary.
 * loadNote(null) yields the owner calendar's id, and every event call takes that id. Suspend
 * functions are called from Java through run, which passes runBlocking's continuation, and results
 * come back as Object to be cast. Times are built from NINE and compared with toInstant, so only
 * the moment counts and not the zone.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.provider.CalendarContract;
import org.robolectric.RuntimeEnvironment;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.DeviceCalendarProvider;

/** The device calendar (CalendarProvider over CalendarContract) through ProviderDelegate, against the calendar stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceCalendarTest {
    /**
     * Nine in the morning in the JVM's default zone, so the window NINE minus 9 h to NINE plus 15
     * h runs from midnight to midnight of that local day.
     */
    private static final ZonedDateTime NINE = LocalDate.of(2026, 12, 16).atTime(9, 0).atZone(ZoneId.systemDefault());
    private CalendarProvider provider;
    private ProviderDelegate calendar;

    @Before
    public void setUp() {
        // Registered before any calendar is inserted or queried, so the resolver reaches
        // DeviceCalendarProvider.
        Robolectric.setupContentProvider(DeviceCalendarProvider.class, CalendarContract.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        // The read-only calendar is inserted first, yet the listing puts it second, so the order
        // is not the insertion order.
        addCalendar(app, "Праздники", "holidays", 0, CalendarContract.Calendars.CAL_ACCESS_READ);
        addCalendar(app, "Мой календарь", "gosha@yandex.ru", 1, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        provider = new CalendarProvider(app);
        // ProviderDelegate gets the provider through a lambda rather than being handed it
        // directly.
        calendar = new ProviderDelegate(() -> provider);
    }

    private static void addCalendar(Application app, String name, String account, int primary, int access) {
        ContentValues values = new ContentValues();
        // Column names of CalendarContract.Calendars, given as raw strings.
        values.put("calendar_displayName", name);
        values.put("account_name", account);
        values.put("isPrimary", primary);
        values.put("calendar_access_level", access);
        app.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, values);
    }

    private static Object run(Function1<kotlin.coroutines.Continuation, Object> call) throws Exception {
        // A raw Function1 lets one helper serve every suspend call; each caller casts the Object
        // result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(cont));
    }

    @Test
    public void listsCalendarsAndCreatesReadsUpdatesAndDeletesEvents() throws Exception {
        // Listing runs on Dispatchers.IO through BackgroundWorker with (byte) 2, and returns
        // CalendarInfo items with the primary owner calendar first.
        List<?> calendars = (List<?>) run(c -> RunSuspendingKt.runSuspending(Dispatchers.getIO(), new BackgroundWorker(provider, null, (byte) 2), c));
        assertEquals("Мой календарь", ((CalendarInfo) calendars.get(0)).name);
        assertEquals("Праздники", ((CalendarInfo) calendars.get(1)).name);
        String calendarId = (String) run(c -> calendar.loadNote(null, c));
        assertEquals(((CalendarInfo) calendars.get(0)).id, calendarId);

        CalendarEvent created = (CalendarEvent) run(c -> calendar.createEvent(calendarId, "Встреча", NINE, NINE.plusHours(1), "Офис", null, c));
        // An all-day event three to four days later, given as dates rather than times.
        run(c -> calendar.createDatedEvent(calendarId, "Отпуск", NINE.toLocalDate().plusDays(3), NINE.toLocalDate().plusDays(4), null, null, c));
        // The day's window with a cap of 10 holds only the timed meeting, not the later all-day
        // event.
        List<?> day = (List<?>) run(c -> calendar.fetchEvents(NINE.minusHours(9), NINE.plusHours(15), 10, c));
        assertEquals(1, day.size());
        assertEquals("Встреча", ((CalendarEvent) day.get(0)).title);
        assertEquals("Мой календарь", ((CalendarEvent) day.get(0)).calendarName);
        assertEquals(NINE.toInstant(), ((CalendarEvent) day.get(0)).start.toInstant());

        // fetchRange moves the event two hours later, to 11:00–12:00, and returns the moved event.
        CalendarEvent moved = (CalendarEvent) run(c -> calendar.fetchRange(created.id, NINE.plusHours(2), NINE.plusHours(3), c));
        assertEquals(NINE.plusHours(2).toInstant(), moved.start.toInstant());
        // Passing null as the location keeps the stored Офис.
        CalendarEvent renamed = (CalendarEvent) run(c -> calendar.updateNote(created.id, "Планёрка", null, "Повестка", c));
        assertEquals("Планёрка", renamed.title);
        assertEquals("Офис", renamed.location);
        // searchNotes by id reads the updated description back.
        assertEquals("Повестка", ((CalendarEvent) run(c -> calendar.searchNotes(created.id, c))).description);

        // A successful delete returns true.
        assertEquals(true, run(c -> calendar.deleteEvent(created.id, c)));
        assertTrue(((List<?>) run(c -> calendar.fetchEvents(NINE.minusHours(9), NINE.plusHours(15), 10, c))).isEmpty());
        // A window from midnight of day three to day five finds the all-day event.
        List<?> later = (List<?>) run(c -> calendar.fetchEvents(NINE.plusDays(3).minusHours(9), NINE.plusDays(5), 10, c));
        assertTrue(((CalendarEvent) later.get(0)).allDay);
        // The end given as day four reads back as day five.
        assertEquals(NINE.toLocalDate().plusDays(5), ((CalendarEvent) later.get(0)).end.toLocalDate());
    }

    @Test
    public void aCapAsLargeAsAnIntStillReturnsTheEvents() throws Exception {
        String calendarId = (String) run(c -> calendar.loadNote(null, c));
        run(c -> calendar.createEvent(calendarId, "Встреча", NINE, NINE.plusHours(1), null, null, c));
        // Even the largest int as the cap still returns the one event.
        List<?> day = (List<?>) run(c -> calendar.fetchEvents(NINE.minusHours(9), NINE.plusHours(15), Integer.MAX_VALUE, c));
        assertEquals(1, day.size());
    }

    @Test
    public void aRecurringEventIsNotUpdated() throws Exception {
        String calendarId = (String) run(c -> calendar.loadNote(null, c));
        CalendarEvent weekly = (CalendarEvent) run(c -> calendar.createEvent(calendarId, "Планёрка", NINE, NINE.plusHours(1), null, null, c));
        ContentValues rule = new ContentValues();
        rule.put("rrule", "FREQ=WEEKLY");
        // The rule is written to the event row through the resolver directly, which makes the
        // event recurring without going through ProviderDelegate.
        provider.context.getContentResolver().update(CalendarContract.Events.CONTENT_URI.buildUpon().appendPath(weekly.id).build(), rule, null, null);
        // Updating a recurring event throws IllegalStateException with this message.
        Exception e = assertThrows(IllegalStateException.class, () -> run(c -> calendar.updateNote(weekly.id, "Другое", null, null, c)));
        assertEquals("Это повторяющееся событие — его изменяют в приложении календаря", e.getMessage());
        // The title is unchanged after the refused update.
        assertEquals("Планёрка", ((CalendarEvent) run(c -> calendar.searchNotes(weekly.id, c))).title);
    }
}

/*
 * Tests the calendar tab's DiaryViewModel on a GoshaApp set to read the device calendar, with one
 * primary owner calendar inserted into DeviceCalendarProvider. Events are added directly through
 * app.calendar before the view model loads. The view model finishes its loads on the main looper,
 * so await idles that looper until the state under test holds. titles reads the selected day's
 * events from items.
 */
package app.core

import android.content.ContentValues
import android.os.Looper
import android.provider.CalendarContract
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.solvonia.gosha.GoshaApp
import standin.DeviceCalendarProvider

/** The calendar tab's data: DiaryViewModel's seven-day load and the add-event job, on the device-calendar stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GoshaApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DiaryTest {
    private lateinit var app: GoshaApp
    private lateinit var calendarId: String
    /**
     * The test expects weekStart to equal this day, so the loaded week begins on it.
     */
    private val monday = LocalDate.of(2026, 12, 14)

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(DeviceCalendarProvider::class.java, CalendarContract.AUTHORITY)
        app = RuntimeEnvironment.getApplication() as GoshaApp
        // calendar_source is committed before app.calendar is first used.
        app.settings.prefs.edit().putString("calendar_source", "device").commit()
        val calendar = ContentValues().apply {
            put("calendar_displayName", "Мой календарь")
            put("account_name", "me")
            put("isPrimary", 1)
            put("calendar_access_level", CalendarContract.Calendars.CAL_ACCESS_OWNER)
        }
        app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, calendar)
        // loadNote(null) yields the primary calendar's id, and every added event uses it.
        calendarId = runBlocking { app.calendar.loadNote(null) } as String
    }

    /**
     * The given hour on that day in the system zone.
     */
    private fun at(day: LocalDate, hour: Int) = day.atTime(hour, 0).atZone(ZoneId.systemDefault())

    private fun add(title: String, day: LocalDate, from: Int, to: LocalDate, until: Int) =
        runBlocking { app.calendar.createEvent(calendarId, title, at(day, from), at(to, until), null, null) }

    /** Runs the main looper (where the view model's loads end) until the check holds. */
    private fun await(check: () -> Boolean) {
        // Up to 1000 rounds about 20 ms apart, roughly 20 s; on timeout it returns quietly, and
        // the assertions that follow fail instead.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
    }

    /**
     * items is cast to a list of CalendarEvent, so any other item type fails the test.
     */
    private fun titles(vm: DiaryViewModel) = (vm.items.value as List<*>).map { (it as CalendarEvent).title }

    @Test
    fun aWeekLoadMarksTheDaysWithEventsAndListsTheSelectedDay() {
        add("Планёрка", monday, 9, monday, 10)
        // Wednesday 22:00 to Friday 00:00 marks Wednesday and Thursday only.
        add("Командировка", monday.plusDays(2), 22, monday.plusDays(4), 0)
        // Eight days on lies outside the loaded week, so it is neither listed nor marked.
        add("Позже", monday.plusDays(8), 9, monday.plusDays(8), 10)
        val vm = DiaryViewModel(app)
        vm.setSelectedDate(monday)
        await { titles(vm).isNotEmpty() }
        assertEquals(listOf("Планёрка"), titles(vm))
        // events holds the marked days: Monday from the meeting, Wednesday and Thursday from the
        // overnight trip.
        assertEquals(setOf(monday, monday.plusDays(2), monday.plusDays(3)), vm.events.value)
        assertEquals(monday, vm.weekStart.value)
        // After a load, no event is selected.
        assertNull(vm.selectedItem.value)
    }

    @Test
    fun theAddEventJobAddsTheEventAtTheTimeOnTheSelectedDay() {
        val vm = DiaryViewModel(app)
        vm.setSelectedDate(monday)
        // A load ends by setting the app's day; the job's own load then comes after it.
        await { app.today == monday }
        // The dialog state starts true and the toast state null, so the job's effect on each can
        // be seen.
        val dialog = StateFactory.create(true)
        val toast = StateFactory.create(null)
        // The job gets the time text, a title with spaces around it and 45 minutes, and
        // runBlocking runs it to the end; the title is stored trimmed.
        runBlocking { DiaryActionJob(vm, "10:30", " Созвон ", 45, ResultCallback(dialog, toast, 0), null).invoke(this) }
        // The job closes the dialog.
        assertEquals(false, dialog.value)
        await { titles(vm).isNotEmpty() }
        assertEquals(listOf("Созвон"), titles(vm))
        val event = (vm.items.value as List<*>).single() as CalendarEvent
        assertEquals(at(monday, 10).plusMinutes(30).toInstant(), event.start.toInstant())
        // Worked example: 10:30 plus 45 minutes ends at 11:15.
        assertEquals(at(monday, 11).plusMinutes(15).toInstant(), event.end.toInstant())
    }
}

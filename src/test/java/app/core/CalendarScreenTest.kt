// The calendar tab, the calendar settings and the period overview, hosting the screens (CalendarTab.CalendarContent,
// the settings tab, the events review) against the device-calendar and CalDAV stand-ins.
package app.core

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import ru.solvonia.gosha.GoshaApp
import ru.solvonia.gosha.audio.MeetingRecorderService
import standin.CalDavServer
import standin.CloudServer
import standin.DeviceCalendarProvider
import standin.GigaChatServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CalendarScreenTest : ScreenHost() {
    /**
     * The running application, taken in setUp; the tests drive its settings, calendar, notes and
     * cloud objects directly, alongside the screens.
     */
    private lateinit var app: GoshaApp
    private lateinit var cloud: CloudServer
    private lateinit var caldav: CalDavServer
    /**
     * Fixed when the test instance is built; every date a test creates or expects is reckoned from
     * it.
     */
    private val today = LocalDate.now()

    @Before
    fun setUp() {
        // The stand-ins are up before GoshaApp starts and builds its HTTP clients.
        GigaChatServer.start()
        cloud = CloudServer.start()
        // Only this login and password are accepted, which the Yandex settings test uses to get a
        // 401 first and a success after.
        caldav = CalDavServer.start("gosha@yandex.ru", "app-password").addCalendar("events-1", "Мои события")
        // Registers the device calendar provider under CalendarContract's authority, so the app's
        // content resolver queries and addCalendar's inserts reach it.
        Robolectric.setupContentProvider(DeviceCalendarProvider::class.java, CalendarContract.AUTHORITY)
        app = RuntimeEnvironment.getApplication() as GoshaApp
    }

    /**
     * Inserts a calendar row and gives its id from the last segment of the returned URI. By
     * default the calendar is owned, so writable, and not primary.
     */
    private fun addCalendar(name: String, access: Int = CalendarContract.Calendars.CAL_ACCESS_OWNER, primary: Int = 0): String {
        val values = ContentValues().apply {
            put("calendar_displayName", name)
            put("account_name", "me")
            put("isPrimary", primary)
            put("calendar_access_level", access)
        }
        // The double !! turns a refused insert into a NullPointerException, failing the test at
        // once.
        return app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, values)!!.lastPathSegment!!
    }

    /** The device calendar as the source, with one writable calendar; gives its id. */
    private fun onDevice(): String {
        // The device source is chosen by this stored value, the same one the settings panel writes
        // when its device option is clicked.
        app.settings.prefs.edit().putString("calendar_source", "device").commit()
        return addCalendar("Мой календарь", primary = 1)
    }

    /**
     * Creates a one-hour event starting on the hour in the system zone, through the app's own
     * calendar, and waits for it: hour 9 gives 09:00 to 10:00.
     */
    private fun add(calendarId: String, title: String, day: LocalDate, hour: Int, location: String? = null, details: String? = null) =
        runBlocking {
            val start = day.atTime(hour, 0).atZone(ZoneId.systemDefault())
            app.calendar.createEvent(calendarId, title, start, start.plusHours(1), location, details)
        } as CalendarEvent

    /**
     * Reads everything from that day's local midnight to the next one, the way the app reads it,
     * with 50 as the count argument.
     */
    private fun eventsOn(day: LocalDate) = runBlocking {
        val start = day.atStartOfDay(ZoneId.systemDefault())
        app.calendar.fetchEvents(start, start.plusDays(1), 50)
    } as List<*>

    /** The calendar tab, with the report dialog the root draws over it (MainScreen). */
    private fun showTab() = host {
        CalendarTab.CalendarContent(null, Editor.of(currentComposer), 0)
        // A report waiting in the application, if any, is drawn as the report screen over the tab;
        // the event dialog's Рассказать button is expected to fill it.
        val report by app.pendingReport.collectAsState()
        // remember keeps one AppStateAction across recompositions instead of building a new one
        // each time the report changes.
        report?.let { VoiceScreens.VoiceSettingsScreen(it, remember { AppStateAction(app, 15) }, Editor.of(currentComposer), 0) }
    }

    /**
     * Asks the activity's ViewModelStore, which holds one DiaryViewModel per activity, so repeated
     * calls give the same instance.
     */
    private fun vm() = ViewModelProvider(activity)[DiaryViewModel::class.java]

    /** Clicks the i-th clickable node showing the label (the week strip's arrows come before the day row's). */
    private fun clickNth(label: String, i: Int) {
        // Nodes come in semantics tree order, and an index past the matches throws. The idle
        // afterwards lets the click's recomposition and work run before the next step.
        nodes().filter { label in labels(it) && it.config.contains(SemanticsActions.OnClick) }[i].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * The label the screen itself formats, so the comparisons follow any change in that format.
     */
    private fun day(date: LocalDate) = NoteScreens.formatDayLabel(date)

    // The week strip, the day row, "Сегодня", the arrows and the date picker.
    @Test
    fun theTabShowsTheWeekAndTheSelectedDayAndMovesByDayWeekAndPickedDate() {
        val calendarId = onDevice()
        add(calendarId, "Планёрка", today, 9)
        add(calendarId, "Созвон", today.plusWeeks(1), 11)
        // A day of the same month as the week after, outside this week and that one.
        val picked = today.plusWeeks(1).let { it.withDayOfMonth(if (it.dayOfMonth > 14) 1 else 28) }
        add(calendarId, "Отпуск", picked, 10)
        showTab()
        waitFor("today's event") { texts().contains("Планёрка") }
        // The Monday of this week. The header takes its month, so a week running into the next
        // month still shows the Monday's month.
        val monday = today.with(DayOfWeek.MONDAY)
        // LLLL is the standalone month name, which the header shows capitalised.
        val month = monday.format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.forLanguageTag("ru")))
        val shown = texts()
        assertTrue(shown.toString(), shown.contains(month.replaceFirstChar { it.uppercase() }) && shown.contains(day(today)))
        // All seven day numbers of the week must be on screen, plus the Sunday column's label.
        assertTrue(shown.toString(), (0L..6L).all { shown.contains(monday.plusDays(it).dayOfMonth.toString()) } && shown.contains("вс"))
        // Only today is marked, since the other two events lie outside the shown week.
        assertEquals(setOf(today), vm().events.value)

        // Index 1 is the day row's forward arrow, which moves one day; index 0 below is the week
        // strip's, which moves a whole week.
        clickNth("›", 1)
        // The next day has no event, so the meeting's title must be gone as well as the new day's
        // label shown.
        waitFor("the next day") { texts().contains(day(today.plusDays(1))) && !texts().contains("Планёрка") }
        click("Сегодня")
        waitFor("today again") { texts().contains("Планёрка") }
        clickNth("›", 0)
        waitFor("a week on") { texts().contains("Созвон") }
        // The week arrow moves the strip's Monday by exactly seven days.
        assertEquals(monday.plusWeeks(1), vm().weekStart.value)

        click("📅 Выбрать дату")
        // Material3's picker names each day by its full date.
        val date = picked.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US))
        // Matched with endsWith because the picker's label may carry more text before the date.
        nodes().first { labels(it).any { label -> label.endsWith(date) } }.config[SemanticsActions.OnClick].action!!.invoke()
        click("Перейти")
        waitFor("the picked day") { texts().contains("Отпуск") }
        assertEquals(picked, vm().getSelectedDate())
    }

    // The add-event dialog.
    @Test
    fun theAddEventDialogAddsTheEventToTheTargetCalendarAndShowsIt() {
        onDevice()
        val work = addCalendar("Работа")
        // For the device source the target calendar is stored under calendar_id_device, so the
        // event must land in Работа rather than in the primary calendar.
        app.settings.prefs.edit().putString("calendar_id_device", work).commit()
        showTab()
        waitFor("the free day") { texts().contains("Свободный день") }
        click("Новое событие")
        // The add button stays disabled until a title is typed.
        assertTrue(node("Добавить").config.contains(SemanticsProperties.Disabled))
        type("Что", "Созвон с подрядчиком")
        type("Время", "10:30")
        // Worked example: 10:30 plus 45 minutes ends at 11:15, as checked below.
        type("Минут", "45")
        click("Добавить")
        // Waiting for Добавить to vanish makes sure the dialog closed and the event is stored
        // before it is read back.
        waitFor("the new event") { texts().contains("Созвон с подрядчиком") && !texts().contains("Добавить") }
        val event = eventsOn(today).single() as CalendarEvent
        assertEquals("Работа", event.calendarName)
        assertEquals(today.atTime(10, 30), event.start.toLocalDateTime())
        assertEquals(today.atTime(11, 15), event.end.toLocalDateTime())
    }

    // The event dialog.
    @Test
    fun theEventDialogShowsTheDetailsDeletesTheEventAndOpensTheReport() {
        val calendarId = onDevice()
        add(calendarId, "Планёрка", today, 9, "Переговорная", "Повестка: релиз")
        add(calendarId, "Обед", today, 13)
        showTab()
        waitFor("the day's events") { texts().contains("Обед") }
        click("Планёрка")
        // The card shows the place and the details too; the dialog repeats them.
        assertEquals(texts().toString(), 2, texts().count { it == "Повестка: релиз" })
        assertEquals(2, texts().count { it == "Переговорная" })
        click("Удалить")
        waitFor("the deletion") { texts().contains("Событие удалено") && !texts().contains("Планёрка") }
        // Only the other event is left on the day.
        assertEquals(listOf("Обед"), eventsOn(today).map { (it as CalendarEvent).title })
        click("Обед")
        click("Рассказать")
        // Рассказать puts the event into the pending report, which showTab draws as the dialog
        // titled with the event's name.
        waitFor("the report dialog") { texts().contains("Как прошло «Обед»?") }
    }

    /**
     * Hosts the settings panel with empty callbacks.
     */
    private fun showSettings() = host { ComposeHelpers.switchPanel({ }, false, { }, currentComposer, 0) }

    // The calendar settings, device source.
    @Test
    fun theDeviceSourceAsksForThePermissionListsTheWritableCalendarsAndStoresTheChoice() {
        // A read-only calendar, which the list must leave out.
        addCalendar("Праздники", access = CalendarContract.Calendars.CAL_ACCESS_READ)
        addCalendar("Личный", primary = 1)
        val work = addCalendar("Работа")
        showSettings()
        click("Календарь телефона")
        assertEquals("device", app.settings.calendarSource)
        click("Разрешить доступ")
        // Robolectric records the request instead of showing a dialog, so the test grants both
        // permissions on the shadow and hands the result to the activity itself.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(READ_CALENDAR, WRITE_CALENDAR), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(READ_CALENDAR, WRITE_CALENDAR)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        waitFor("the writable calendars") { texts().contains("Работа") && texts().contains("Личный") }
        assertFalse(texts().contains("Праздники"))
        click("Работа")
        // Clicking a listed calendar stores its id as the chosen one.
        assertEquals(work, app.settings.calendarId)
    }

    // The permission is checked again whenever the settings come back (ON_RESUME); one given earlier needs no prompt.
    @Test
    fun aCalendarPermissionGivenEarlierListsTheDeviceCalendarsWithoutThePrompt() {
        app.settings.prefs.edit().putString("calendar_source", "device").commit()
        addCalendar("Личный", primary = 1)
        // The permissions are granted before the panel is shown, so the check on resume finds them
        // and lists the calendars straight away.
        shadowOf(app).grantPermissions(READ_CALENDAR, WRITE_CALENDAR)
        showSettings()
        waitFor("the calendars") { texts().contains("Личный") }
        assertFalse(texts().contains("Разрешить доступ"))
    }

    // The calendar settings, Yandex source.
    @Test
    fun savingTheYandexLoginSyncsTheCalendarsAndCheckReportsTheResult() {
        showSettings()
        type("Логин Яндекса", "gosha@yandex.ru")
        // A wrong password first: the server answers 401 and the message shows the status.
        type("Пароль приложения", "wrong")
        click("Сохранить")
        waitFor("the 401 message") { texts().any { "(401)" in it } }
        // After a save the password field is labelled as saved, and typing into it replaces the
        // password.
        type("Пароль приложения (сохранён)", "app-password")
        click("Сохранить")
        waitFor("the calendar") { texts().contains("Подключено · календарей: 1") && texts().contains("Мои события") }
        assertEquals("gosha@yandex.ru", app.settings.prefs.getString("yandex_login", ""))
        // A calendar added on the server appears only after Проверить, which syncs again and
        // counts two.
        caldav.addCalendar("work", "Работа")
        click("Проверить")
        waitFor("the check") { texts().contains("Подключено · календарей: 2") && texts().contains("Работа") }
    }

    // The meeting recording button.
    @Test
    fun meetingRecordingIsRefusedWithoutASubscriptionAndStartsTheRecorderWithOne() {
        showTab()
        // nextStartedService removes each recorded start, so this loop drains whatever the screen
        // started while loading, and the peek below sees only new starts.
        while (shadowOf(app).nextStartedService != null) Unit
        click("Записать встречу")
        assertEquals("Запись встреч доступна по подписке — Настройки → Подписка.", ShadowToast.getTextOfLatestToast())
        // peek looks without removing, so this shows the refused click started nothing.
        assertNull(shadowOf(app).peekNextStartedService())
        cloud.markPaid(app.cloud.installId)
        // The paid mark reaches the app only once a ping brings back the active subscription;
        // runBlocking waits for that answer.
        runBlocking { app.cloud.ping() }
        click("Записать встречу")
        waitFor("the recorder's start") { shadowOf(app).peekNextStartedService() != null }
        val start = shadowOf(app).nextStartedService
        assertEquals("start", start.action)
        // The explicit intent names the recorder service, with the action start.
        assertEquals(MeetingRecorderService::class.java.name, start.component!!.className)
    }

    // A running meeting in the meeting button's place, its controls handed to the service.
    @Test
    fun aRunningMeetingShowsItsStateAndItsControlsReachTheRecorder() {
        val recorder = Robolectric.buildService(MeetingRecorderService::class.java).create()
        // The service is created and started directly, so a meeting is already running when the
        // tab is first shown.
        recorder.withIntent(Intent(app, MeetingRecorderService::class.java).setAction("start")).startCommand(0, 1)
        showTab()
        while (shadowOf(app).nextStartedService != null) Unit
        // Robolectric only records startService intents, so each one the screen sends is checked
        // here and then handed to the service's onStartCommand by hand.
        fun delivered(action: String) {
            val intent = shadowOf(app).nextStartedService
            assertEquals(action, intent.action)
            recorder.withIntent(intent).startCommand(0, 1)
        }
        click("Пауза")
        delivered("pause")
        waitFor("the paused meeting") { texts().contains("Запись на паузе") }
        click("Продолжить")
        delivered("resume")
        waitFor("the running meeting") { texts().contains("Идёт запись") }
        click("Завершить")
        // The finish intent is only checked, not delivered; the Удалить that follows is expected
        // to send discard.
        assertEquals("finish", shadowOf(app).nextStartedService.action)
        click("Удалить")
        delivered("discard")
        waitFor("the meeting button") { texts().contains("Записать встречу") }
    }

    // The period overview.
    @Test
    fun theEventsReviewSummarizesTheEventsAndNotesOfThePeriod() {
        val calendarId = onDevice()
        add(calendarId, "Планёрка", today.minusDays(2), 9)
        runBlocking { app.notes.addNote("Итоги квартала обсудили", null) }
        // A GigaChat key must be stored for the review to ask the chat server; its value is not
        // checked here.
        app.secrets.save("gigachat_auth_key", "aWQ6c2VjcmV0")
        // The review reads the device calendar, so the permissions are granted first.
        shadowOf(app).grantPermissions(READ_CALENDAR, WRITE_CALENDAR)
        host { VoiceScreens.EventsReviewScreen(0, ClickAction { Unit }, Editor.of(currentComposer), false) }
        waitFor("the review's dialog") { texts().contains("Собрать") }
        click("Собрать")
        waitFor("the review") { texts().any { it.startsWith("Обзор событий · ") } }
        val summary = texts().first { it.startsWith("Вы написали") }
        // The summary must cover both sources for the period: the calendar event two days ago and
        // the note.
        assertTrue(summary, "Планёрка" in summary && "Итоги квартала обсудили" in summary)
    }
}

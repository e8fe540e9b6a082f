// The frame: onboarding and the invite gate driving the real MainActivity; behind the gate (the cloud stand-in
// always asks for a code) the tab frame and its dialogs hosted with ScreenHost, and handleIntent's meeting points.
// Also the event report dialog, the widget's intent (it opens where it says) and the voice chat widget.
package ru.solvonia.gosha

import android.Manifest
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Intent
import android.provider.CalendarContract
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.core.CalendarEvent
import app.core.ReportEvent
import app.core.ReportEventMapper
import app.core.ScreenHost
import app.core.SharedContent
import app.core.TabFrame
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.time.ZonedDateTime
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.CloudServer
import standin.DeviceCalendarProvider
import standin.GigaChatServer
import standin.StandIns

/**
 * click, type, texts, node, nodes, labels, host, idle, waitFor and the activity property are
 * inherited from ScreenHost.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTest : ScreenHost() {
    private lateinit var cloud: CloudServer
    /**
     * Holds the paths the cloud server was asked for; the serving lambda and the test both take
     * its lock before touching it.
     */
    private val requests = mutableListOf<String>()
    private lateinit var app: GoshaApp

    @Before
    fun setUp() {
        GigaChatServer.start()
        // The server is built rather than started, so setUp can register its own handler, which
        // records each path before delegating.
        cloud = CloudServer()
        // The cloud stand-in as it is, its requests noted.
        StandIns.serve("app-server.example") { request -> synchronized(requests) { requests += request.path }; cloud.handle(request) }
        app = RuntimeEnvironment.getApplication() as GoshaApp
    }

    /** The real MainActivity, shown. */
    private fun start(onboarded: Boolean) {
        // commit() stores the flag synchronously, before the activity is built.
        app.settings.prefs.edit().putBoolean("onboarded", onboarded).commit()
        // setup() takes the activity through create, start and resume to visible, so its own
        // content is composed.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /** A MainActivity made (not shown: its own screen is behind the gate) for its intents, and its tab frame hosted. */
    private fun frame(intent: Intent? = null): MainActivity {
        // The activity is only created, so its gated screen stays off; TabFrame is hosted directly
        // with this activity and the app.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).create().get()
        host { TabFrame(main, app) {} }
        return main
    }

    /**
     * Substring match: true if any shown text contains the given one.
     */
    private fun shows(text: String) = texts().any { text in it }

    /**
     * A node counts as enabled when it lacks the Disabled semantics property; the consent page's
     * Начать starts out disabled.
     */
    private fun enabled(label: String) = !node(label).config.contains(SemanticsProperties.Disabled)

    @Test
    fun firstStartAsksForConsentThenThePersonaAndSavesIt() {
        start(onboarded = false)
        waitFor("the consent page") { shows("Перед началом") }
        assertFalse(enabled("Начать"))
        click("Я прочитал(а) политику и даю согласие на обработку моих персональных данных на этих условиях")
        // Clicking the consent text first is what enables Начать.
        click("Начать")
        waitFor("the persona page") { shows("Ваш референт") }
        type("Имя референта", "Гоша")
        click("Начать работу с «Гоша»")
        waitFor("the page left") { !shows("Ваш референт") }
        assertEquals("Гоша", app.persona.name)
        assertTrue(app.settings.prefs.getBoolean("onboarded", false))
    }

    @Test
    fun theInviteScreenRefusesAShortCodeLocallyAndShowsTheServersRefusal() {
        start(onboarded = true)
        waitFor("the invite screen") { shows("Приложение сейчас работает по приглашениям") }
        type("Код приглашения", "ref 7k")
        click("Продолжить")
        // "ref 7k" is refused before any request is sent, so /api/activate never appears in the
        // recorded paths.
        waitFor("the local refusal") { shows("Введите код целиком") }
        assertFalse(synchronized(requests) { requests.contains("/api/activate") })
        // A full-length code passes the local check and reaches the server, whose refusal is then
        // shown.
        type("Код приглашения", "REF-7K2M-QX")
        click("Продолжить")
        waitFor("the refusal") { shows("Код не принят") }
    }

    @Test
    fun theChipsSwitchTabsAndTheShopChipNeedsASubscription() {
        frame()
        // The chat chip and the chat's title both show the persona's name.
        fun chat() = texts().count { it == app.persona.name } == 2
        waitFor("the chat tab") { chat() }
        // An unpaid install shows no shop chip.
        assertFalse(shows("Магазин"))
        click("Заметки")
        waitFor("the notes tab") { shows("Выгрузить заметки") }
        click("Календарь")
        waitFor("the calendar tab") { shows("Сегодня") }
        click("Настройки")
        waitFor("the settings tab") { shows("Мой референт") }
        // The first chip is labelled with the persona's name, so clicking the name returns to the
        // chat.
        click(app.persona.name)
        waitFor("the chat tab again") { chat() }
        cloud.markPaid(app.cloud.installId)
        runBlocking { app.cloud.ping() }
        // After markPaid and a ping, the open frame gains the shop chip without being rebuilt.
        waitFor("the shop chip") { shows("Магазин") }
    }

    @Test
    fun aPersonaSavedInSettingsRenamesTheFirstChipAtOnceAndTheTermsOpen() {
        frame()
        click("Настройки")
        type("Имя референта", "Маша")
        // The persona's "Сохранить" (the first; the calendar section has one too).
        nodes().first { "Сохранить" in labels(it) && it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        // The chip takes the new name as soon as it is saved, with no restart.
        waitFor("the renamed chip") { texts().contains("Маша") }
        click("Условия использования")
        // The terms link starts an activity whose data is the terms address.
        assertEquals("https://devstudio.example/referent/terms", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun eachIntentReachesTheSlotItsConsumerReads() {
        // The activity is only created; handleIntent is called directly and each result is read
        // from the slot its consumer watches.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        main.handleIntent(Intent().putExtra("open_tab", "calendar").putExtra("open_note", 7L))
        assertEquals("calendar" to 7L, main.openTab.value to main.openNoteId.value)
        main.handleIntent(Intent().putExtra("widget", "voice_chat"))
        // A voice_chat widget intent selects the chat tab and leaves the action in
        // app.pendingAction.
        assertEquals("chat" to "voice_chat", main.openTab.value to app.pendingAction.value)
        main.handleIntent(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Сходить в банк"))
        // Shared plain text lands in app.sharedContent and also selects the chat tab.
        assertEquals("Сходить в банк", (app.sharedContent.value as SharedContent).text)
        assertEquals("chat", main.openTab.value)
        main.handleIntent(Intent().putExtra("event_report", "42@1700000000|Планёрка"))
        // The report value is split at '|': "42@1700000000|Планёрка" gives the key "42@1700000000"
        // and the title "Планёрка", with the whole string kept first.
        assertEquals(ReportEvent("42@1700000000|Планёрка", "42@1700000000", "Планёрка"), app.pendingReport.value)
    }

    @Test
    fun aPaidInstallsShopTabListsTheItemsTheServerOffers() {
        // The item is offered and the install marked paid before the frame is built, so the shop
        // chip and its list exist once the frame appears.
        cloud.offerShopItem("setup", "Настройка под ключ", "990 ₽", "Подключим календарь и GigaChat")
        cloud.markPaid(app.cloud.installId)
        runBlocking { app.cloud.ping() }
        frame()
        click("Магазин")
        waitFor("the shop's item") { shows("Настройка под ключ") && shows("990 ₽") && shows("Подключим календарь и GigaChat") }
    }

    @Test
    fun theWidgetsNewNoteOpensTheNotesTabWithTheNewNote() {
        val main = frame(Intent().putExtra("widget", "new_note"))
        // The new note's dialog is recognised by its Заметка and Сохранить texts on the notes tab.
        waitFor("the notes tab with the new note's dialog") { shows("Выгрузить заметки") && texts().containsAll(listOf("Заметка", "Сохранить")) }
        // Both slots are null again, which shows the notes tab consumed the intent.
        assertNull(main.openTab.value)
        assertNull(app.pendingAction.value)
    }

    @Test
    fun theWidgetsVoiceChatEndsAtTheChatMicsPermissionPrompt() {
        frame(Intent().putExtra("widget", "voice_chat"))
        // Without RECORD_AUDIO granted, the voice chat stops at the permission request, which is
        // read from the activity's shadow.
        waitFor("the mic's prompt") { shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList() == listOf(Manifest.permission.RECORD_AUDIO) }
        assertNull(app.pendingAction.value)
    }

    @Test
    fun theInboxListsItsEntriesMarksThemReadAndClears() {
        frame()
        app.inbox.post("update", "Новая версия 0.11", "Что нового", "u1")
        app.inbox.post("report", "Как прошло «Планёрка»?", "Расскажите", "42@1700000000|Планёрка")
        // The bell's label carries the unread count, here 2 for the two posts.
        waitFor("the unread count") { shows("🔔2") }
        click("🔔2")
        waitFor("the inbox") { shows("Уведомления") && shows("Новая версия 0.11") && shows("Как прошло «Планёрка»?") }
        click("Закрыть")
        // Closing the inbox marks every entry read, so the bell drops its count and reads just 🔔.
        waitFor("read") { app.inbox.items.value.all { it.read } && !shows("🔔2") }
        click("🔔")
        click("Очистить")
        waitFor("cleared") { app.inbox.items.value.isEmpty() && shows("Пока ничего нет") }
    }

    @Test
    fun theStartPlansTheReportsAndAnEventsReportIsAskedAndSavedAsANote() {
        // Granted so the report question can be posted as a notification.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Finds the first scheduled alarm whose intent action is the app's prefix plus the given
        // name, or null if there is none.
        fun alarm(action: String) = alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.action == "ru.solvonia.gosha.$action" }
        // Starting the Application in setUp has already scheduled the report plan and the weekly
        // report.
        waitFor("the plan set by the start") { alarm("REPORTS_PLAN") != null && alarm("REPORT_WEEKLY") != null }

        // An event on the device calendar that ended five minutes ago; the plan's next run asks about it 15 minutes after its end.
        Robolectric.setupContentProvider(DeviceCalendarProvider::class.java, CalendarContract.AUTHORITY)
        app.settings.prefs.edit().putString("calendar_source", "device").commit()
        // The inserted row's id is the last segment of the returned URI.
        val calendarId = app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put("calendar_displayName", "Мой календарь"); put("account_name", "me"); put("calendar_access_level", CalendarContract.Calendars.CAL_ACCESS_OWNER)
        })!!.lastPathSegment!!
        val now = ZonedDateTime.now()
        val event = runBlocking { app.calendar.createEvent(calendarId, "Планёрка", now.minusMinutes(65), now.minusMinutes(5), null, null) } as CalendarEvent
        // Sending the plan's PendingIntent runs it as the alarm would.
        alarm("REPORTS_PLAN")!!.operation!!.send()
        waitFor("the event's report alarm") { alarm("REPORT_ASK") != null }
        // Worked example: at 10:00 the event ended at 09:55, so the ask alarm is set for 10:10.
        assertEquals(event.end.plusMinutes(15).toInstant().toEpochMilli(), alarm("REPORT_ASK")!!.triggerAtMs)

        alarm("REPORT_ASK")!!.operation!!.send()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification's title has a ⬠ prefix; the inbox entry's title has none.
        waitFor("the question") { notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE) == "⬠ Как прошло «Планёрка»?" } }
        assertEquals("Как прошло «Планёрка»?", app.inbox.items.value.single().title)
        // This is the intent a tap on the notification would send; it is fed to the frame to open
        // the report dialog.
        val opened = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        frame(opened)
        type("Как прошло", "Решили перенести релиз")
        click("Сохранить")
        // The note is looked up by the event's report key from ReportEventMapper, and polled for
        // because saving is not immediate.
        waitFor("the note") { runBlocking { app.notes.findByKey(ReportEventMapper.fromRecord(event).key) }?.text?.contains("Решили перенести релиз") == true }
    }

    @Test
    fun theEventReportRefusesAnEmptyAnswerAndSavesATypedOne() {
        frame(Intent().putExtra("event_report", "42@1700000000|Планёрка"))
        waitFor("the report dialog") { shows("Как прошло «Планёрка»?") }
        click("Сохранить")
        // An empty answer is refused with a message, and nothing is saved yet.
        waitFor("the refusal") { shows("Расскажите голосом или напишите хотя бы пару слов") }
        type("Как прошло", "Договорились о сроках")
        click("Сохранить")
        // The key is the part of the report value before '|'.
        waitFor("the note") { runBlocking { app.notes.findByKey("42@1700000000") } != null }
        assertTrue(runBlocking { app.notes.findByKey("42@1700000000") }!!.text.contains("Договорились о сроках"))
        // Saving closes the dialog and clears app.pendingReport.
        waitFor("the dialog closed") { !shows("Как прошло «Планёрка»?") && app.pendingReport.value == null }
    }
}

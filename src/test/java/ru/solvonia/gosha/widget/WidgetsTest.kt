/*
 * Uses a plain Application rather than GoshaApp, with its own WorkManager and a notes database
 * opened the way the app opens it, and closes both after each test. texts and find walk the
 * applied views depth-first in child order. tap climbs from a text to its clickable frame. Widget
 * ids come from a process-wide counter, so no two shows share Glance state.
 */
package ru.solvonia.gosha.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.core.CalDavClient
import app.core.NoteRef
import app.core.ProviderDelegate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.solvonia.gosha.data.notes.NotesDb
import standin.CalDavServer
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

/**
 * The widgets as a launcher drives them: a bound widget, APPWIDGET_UPDATE delivered to its receiver,
 * then the views Glance sends the AppWidgetManager (Robolectric applies them) and their taps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Robolectric's AppWidgetManager shadow, which binds widgets and hands back the views applied
     * for an id.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    private lateinit var db: NotesDb

    @Before
    fun start() {
        // WorkManager, which runs Glance's sessions, made for this test's Application (on a device
        // the manifest's startup provider makes it; Robolectric starts no providers and would keep
        // the first test's).
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().build()))
        // As GoshaApp builds it; the notes widget reads the one the process has open.
        db = Room.databaseBuilder(app, NotesDb::class.java, "notes.db").addMigrations(NotesDb.MIGRATION_1_2).build()
    }

    @After
    fun stop() {
        // Cancelling the work ends Glance sessions left by this test before the next test builds
        // its own WorkManager.
        WorkManager.getInstance(app).cancelAllWork()
        db.close()
    }

    /** Binds a widget of the receiver, sends it APPWIDGET_UPDATE as the system does and waits for its views. */
    private fun show(receiver: BroadcastReceiver): View {
        val id = nextId++
        widgets.addBoundWidget(id, AppWidgetProviderInfo().apply {
            provider = ComponentName(app, receiver.javaClass)
            minWidth = 500
            minHeight = 220
        })
        // onReceive is called directly rather than through a broadcast, so the receiver is given a
        // pending result for goAsync to return.
        receiver.setPendingResult(BroadcastReceiver.PendingResult(0, null, null, BroadcastReceiver.PendingResult.TYPE_COMPONENT, false, false, null, 0, 0))
        receiver.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // Waits up to 20 s of real time. Each turn advances the main looper by 50 ms, checks for
        // views and sleeps 20 ms so background work can run.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // Glance's session runs on the main thread, its frame clock on delays.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            widgets.getViewFor(id)?.let { return it }
            Thread.sleep(20)
        }
        error("the widget sent no views")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the text (its clickable frame) and returns the activity intent it started. */
    private fun tap(view: View, text: String): Intent {
        var target: View? = find(view, text)
        // Climbs from the matching text through its parents to the first view with a click
        // listener; if there is no match or no such parent, target!! fails.
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        target!!.performClick()
        // The intent the click started, or null if none was started.
        return shadowOf(app).nextStartedActivity
    }

    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Note n gets times of n × 1000 ms, so a higher number is a newer note; the ids that
     * insertEvent gives are returned.
     */
    private suspend fun addNotes(count: Int) = (1..count).map {
        db.notesDao().insertEvent(NoteRef(0, "Заметка $it\nтекст", "", "", "", it * 1000L, it * 1000L, null, false, "", ""))
    }

    @Test
    fun notesWidgetShowsTheFourNewestNotes() = runBlocking {
        addNotes(5)
        // Five notes give four rows: the header, then notes 5 down to 2, with note 1 left out.
        assertEquals(listOf("Заметки", "Заметка 5", "Заметка 4", "Заметка 3", "Заметка 2"), texts(show(NotesWidgetReceiver())))
    }

    @Test
    fun todayWidgetShowsTodaysEventsOfTheCalendar() = runBlocking {
        CalDavServer.start("gosha@yandex.ru", "app-password").addCalendar("events-1", "Мои события")
        val client = CalDavClient { "gosha@yandex.ru" to "app-password" }
        // Built as GoshaApp builds its calendar (here CalDAV).
        ProviderDelegate { client }
        val nine = LocalDate.now().atTime(9, 0).atZone(ZoneId.systemDefault())
        // loadNote(null) yields the calendar id used for both events.
        val calendarId = client.loadNote(null) as String
        client.createEvent(calendarId, "Планёрка", nine, nine.plusHours(1), null, null)
        client.createEvent(calendarId, "Завтра", nine.plusDays(1), nine.plusDays(1).plusHours(1), null, null)
        // Only today's event shows, as HH:mm followed by the title; tomorrow's event is left out.
        assertEquals(listOf("Сегодня", "09:00 Планёрка"), texts(show(TodayWidgetReceiver())))
    }

    @Test
    fun eachTapOpensMainActivityWithTheExtraItReads() = runBlocking {
        val id = addNotes(1).single()
        val notes = show(NotesWidgetReceiver())
        val note = tap(notes, "Заметка 1")
        assertEquals("ru.solvonia.gosha.MainActivity", note.component!!.className)
        // The -1 default would expose a missing open_note extra.
        assertEquals("note" to id, note.getStringExtra("widget") to note.getLongExtra("open_note", -1))
        assertEquals("notes", tap(notes, "Заметки").getStringExtra("widget"))

        val quick = show(QuickWidgetReceiver())
        // Each quick action's label maps, in order, to its widget extra.
        assertEquals(listOf("new_note", "voice_note", "voice_chat", "calendar"),
            listOf("Новая заметка", "Голосовая заметка", "Голосовой чат", "Календарь").map { tap(quick, it).getStringExtra("widget") })
        // With the delegate giving null, the today widget still renders its header, and tapping it
        // opens the calendar.
        ProviderDelegate { null }
        assertEquals("calendar", tap(show(TodayWidgetReceiver()), "Сегодня").getStringExtra("widget"))
    }

    companion object {
        // Widget ids stay unique in the process (Glance keeps a session and state per id).
        private var nextId = 100
    }
}

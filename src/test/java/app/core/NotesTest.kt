/*
 * Tests the notes storage, reminders and Markdown export on a plain Application, with the Room
 * database, ReminderScheduler and NoteRepository built by hand in wire() before each test and the
 * database closed after it. Tests call the repository, then check the rows through db.notesDao()
 * and the alarms and notifications through Robolectric's shadows. The repository reaches the
 * scheduler through one lambda and reconcile through another, so alarms are set as a side effect
 * of adding or editing a note. One test writes a version-1 database file before Room first opens
 * it, so that MIGRATION_1_2 runs on it.
 */
package app.core

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.solvonia.gosha.data.notes.NotesDb
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

/** The notes data as GoshaApp wires it (its lines for NotesDb, ReminderScheduler and NoteRepository). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the AlarmManager, read for the scheduled alarms with their trigger times and
     * PendingIntents.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private lateinit var db: NotesDb
    private lateinit var reminders: ReminderScheduler
    private lateinit var notes: NoteRepository
    private lateinit var voice: File

    @Before
    fun wire() {
        // Room opens the file only on the first query, which lets the migration test write an old
        // file under the same name beforehand.
        db = Room.databaseBuilder(app, NotesDb::class.java, "notes.db")
            .addMigrations(NotesDb.MIGRATION_1_2)
            .build()
        reminders = ReminderScheduler(app, db.notesDao())
        // voice holds the notes' audio files; deleting a note and clearing the cache remove files
        // here.
        voice = File(app.filesDir, "voice").apply { mkdirs() }
        notes = NoteRepository(db.notesDao(), voice, { reminders }, { reminders.reconcile() })
    }

    @After
    fun close() = db.close()

    @Test
    fun addedNoteIsStoredListedNewestFirstAndItsReminderSet() = runBlocking {
        val time = ZonedDateTime.now().plusHours(2)
        // Text is trimmed and tags normalized: "#Ремонт", "Home Office" and "ремонт" become
        // "ремонт home_office", lower-cased, without the hash, the space turned into an underscore
        // and the duplicate dropped.
        val first = notes.addNote("  Купить краску ", listOf("#Ремонт", "Home Office", "ремонт"), time)
        Thread.sleep(5)
        val second = notes.addNote("Позвонить маме")

        assertEquals("Купить краску", first.text)
        assertEquals("ремонт home_office", first.tags)
        // loadSince(id) gives the row with that id here, and null once it is deleted.
        assertEquals(time.toInstant().toEpochMilli(), db.notesDao().loadSince(first.id)!!.remindAt)
        // getNotes() is a flow; first() takes its current list, newest first.
        assertEquals(listOf(second.id, first.id), notes.getNotes().first().map { it.id })
        // Only the note with a time has an alarm.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(time.toInstant().toEpochMilli(), alarm.triggerAtMs)
        assertEquals(first.id, shadowOf(alarm.operation).savedIntent.getLongExtra("note_id", -1))
    }

    @Test
    fun reminderInThePastIsSetJustAfterNow() = runBlocking {
        val now = System.currentTimeMillis()
        notes.addNote("Просрочено", null, ZonedDateTime.now().minusMinutes(5))
        val trigger = alarms.scheduledAlarms.single().triggerAtMs
        assertTrue(trigger >= now + 1000 && trigger <= System.currentTimeMillis() + 1000)
    }

    @Test
    fun noteIsUpdatedDeletedWithItsAudioAndAllAreCleared() = runBlocking {
        val note = notes.addNote("Отчёт\nчерновик", "работа", audioFile = "voice-1.ogg")
        val audio = File(voice, "voice-1.ogg").apply { writeText("ogg") }

        // The formatted title and body; a note that has tags keeps them.
        notes.updateNote(note.id, "Отчёт за май", "Итоги месяца", listOf("новое"))
        var stored = db.notesDao().loadSince(note.id)!!
        assertEquals(listOf("Отчёт за май", "Итоги месяца", "работа"), listOf(stored.title, stored.summary, stored.tags))
        // A new text replaces the tags and drops the formatting made for the old one.
        stored = notes.saveNote(note.id, "Отчёт за июнь", "Готово", arrayListOf("Отчёт"))!!
        assertEquals(listOf("Отчёт за июнь\nГотово", "", "", "отчёт"), listOf(stored.text, stored.title, stored.summary, stored.tags))

        // Deleting returns true and removes both the row and the note's audio file in voice.
        assertTrue(notes.deleteNoteFile(note.id))
        assertFalse(audio.exists())
        assertNull(db.notesDao().loadSince(note.id))

        notes.addNote("Первая")
        notes.addNote("Вторая")
        File(voice, "voice-2.ogg").writeText("ogg")
        // clearCache empties the table and every file in voice, including voice-2.ogg, which no
        // note refers to.
        notes.clearCache()
        assertTrue(db.notesDao().load().isEmpty())
        assertTrue(voice.listFiles()!!.isEmpty())
    }

    @Test
    fun deletingAnUnknownNoteGivesFalse() = runBlocking {
        // The fresh database has no row with id 42, so nothing is deleted.
        assertFalse(notes.deleteNoteFile(42))
    }

    @Test
    fun notesAreQueriedByTextTagAndDateAndGroupedByTag() = runBlocking {
        val zone = ZoneId.systemDefault()
        val today = LocalDate.now(zone)
        // All three notes are created today, which the date ranges below rely on.
        notes.addNote("Купить молоко и хлеб", "дом")
        notes.addNote("Молоко для кофе в офис", "работа")
        notes.addNote("Позвонить в банк", "работа")

        // Ranked by the number of words found; "молоком" matches "молоко" by its stem.
        assertEquals(listOf("Купить молоко и хлеб", "Молоко для кофе в офис"),
            notes.queryNotes("молоком и хлебом", "", today, today, zone, 10).map { it.text })
        // The tag filter is normalized like stored tags, so "#Работа" matches "работа"; a null
        // start date sets no lower bound.
        assertEquals(listOf("Молоко для кофе в офис"), notes.queryNotes("молоко", "#Работа", null, today, zone, 10).map { it.text })
        // Every note was made today, so a range ending yesterday finds none.
        assertTrue(notes.queryNotes("", "", today.minusDays(3), today.minusDays(1), zone, 10).isEmpty())
        // Tags are counted over all notes and listed with the larger count first.
        assertEquals(listOf("работа" to 2, "дом" to 1), notes.groupNotesByTag())
    }

    @Test
    fun reminderAlarmPostsTheNotificationThatOpensTheNote() = runBlocking {
        val note = notes.addNote("Встреча с Анной\nв 15:00, переговорная", null, ZonedDateTime.now().plusMinutes(30))
        // The alarm's PendingIntent is sent by hand and the main looper idled so its receiver
        // runs.
        alarms.scheduledAlarms.single().operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()

        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val deadline = System.currentTimeMillis() + 10_000
        // The notification is not there at once after the receiver ran, so the test polls for up
        // to 10 seconds.
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val posted = manager.allNotifications.single()
        assertEquals("reminders", posted.channelId)
        // The notification's title is the note's first line.
        assertEquals("Встреча с Анной", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals("ru.solvonia.gosha.MainActivity", tap.component!!.className)
        assertEquals(note.id, tap.getLongExtra("open_note", -1))
        // The note is marked reminded, so its alarm is not set again.
        assertTrue(db.notesDao().loadSince(note.id)!!.notified)
        reminders.scheduleAll()
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun version1DatabaseOpensAsVersion2WithItsNotes() = runBlocking {
        // The version-1 file is created under the database's name before any dao call, so Room
        // finds it when it first opens.
        val file = app.getDatabasePath("notes.db").apply { parentFile!!.mkdirs() }
        // The old schema has formatted and reminded columns and no iconRes; the assertions below
        // expect the row carried over with an empty iconRes.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE notes (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, text TEXT NOT NULL, title TEXT NOT NULL, "
                + "formatted TEXT NOT NULL, tags TEXT NOT NULL, createdAt INTEGER NOT NULL, updatedAt INTEGER NOT NULL, remindAt INTEGER, "
                + "reminded INTEGER NOT NULL, audioFile TEXT NOT NULL)")
            v1.execSQL("INSERT INTO notes (text, title, formatted, tags, createdAt, updatedAt, remindAt, reminded, audioFile) VALUES (?, '', '', ?, 1, 1, NULL, 0, '')",
                arrayOf("Старая заметка", "дом"))
            // Setting the version makes Room see version 1 and run MIGRATION_1_2.
            v1.version = 1
        }

        val old = db.notesDao().load().single()
        assertEquals(listOf("Старая заметка", "дом", ""), listOf(old.text, old.tags, old.iconRes))
        // A note added after the migration with detail "event-7" is found by that key through
        // findByKey.
        val added = notes.addNote("Новая", audioFile = "", detail = "event-7")
        assertEquals(added.id, db.notesDao().findByKey("event-7")!!.id)
    }

    @Test
    fun notesAreExportedToMarkdown() = runBlocking {
        val time = ZonedDateTime.now().plusDays(1)
        val note = notes.addNote("Планы\nкупить краску", "ремонт", time)
        notes.updateNote(note.id, "План ремонта", "# Краска\n- [ ] стены", null)

        // The layout checked below: a header, the export time and note count, a rule, then per
        // note its title as a level-two heading, the creation time, tags with '#', the reminder
        // marked "(ожидает)" while not yet notified, the summary with its "# Краска" heading moved
        // down to "### Краска", and the original text in a details block.
        val markdown = MarkdownExporter.exportToMarkdown(MarkdownExporter.INSTANCE, db.notesDao().load())
        // DATE_FORMAT formats both the reminder time and the creation time, the latter in the
        // system zone.
        val at = MarkdownExporter.DATE_FORMAT.format(time)
        assertTrue(markdown.startsWith("# Заметки · Референт\n\nВыгружено: "))
        assertTrue(markdown, markdown.endsWith(". Всего заметок: 1.\n\n---\n\n## План ремонта\n\nСоздана: "
            + MarkdownExporter.DATE_FORMAT.format(java.time.Instant.ofEpochMilli(note.createdAt).atZone(ZoneId.systemDefault()))
            + "\nТеги: #ремонт\nНапоминание: $at (ожидает)\n\n### Краска\n- [ ] стены\n"
            + "\n<details><summary>Исходный текст</summary>\n\nПланы\nкупить краску\n\n</details>\n"))
    }
}

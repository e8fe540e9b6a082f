// The notes tab, driving the notes screen (AppComposables.notesScreen) in a ComponentActivity of the app GoshaApp builds.
package app.core

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.solvonia.gosha.GoshaApp
import standin.CloudServer
import standin.GigaChatServer

/**
 * Each test gets its own GoshaApp from Robolectric, shows the notes screen through
 * ScreenHost.host, and then checks what the screen did by reading the app's own stores (app.notes,
 * app.meetings, app.settings, app.secrets) and the shadowed system services, not only the rendered
 * text.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotesScreenTest : ScreenHost() {
    private lateinit var cloud: CloudServer
    private lateinit var app: GoshaApp
    /**
     * Set by the screen's first callback; the first test expects it to be set after showing a note
     * passed as current.
     */
    private var cleared = false
    /**
     * Set by the screen's second callback, which the "Обсудить" action on a note's card calls.
     */
    private var chat = false

    @Before
    fun setUp() {
        // The servers start before getApplication because @LazyApplication(ON) defers creating the
        // app to that first call, so whatever the app does while starting already finds them
        // running.
        GigaChatServer.start()
        cloud = CloudServer.start()
        app = RuntimeEnvironment.getApplication() as GoshaApp
    }

    /**
     * current is the id of a note to open as a card over the list; null shows only the list.
     */
    private fun show(current: Long? = null) = host {
        AppComposables.notesScreen(current, ClickAction { cleared = true; Unit }, ClickAction { chat = true; Unit }, null, Editor.of(currentComposer), 0)
    }

    /**
     * The 5 ms pause after each add gives consecutive notes distinct creation times, so the
     * newest-first order the tests check does not hang on two notes sharing a millisecond.
     */
    private fun addNote(text: String, tag: String? = null): NoteRef = runBlocking { app.notes.addNote(text, tag) }.also { Thread.sleep(5) }

    @Test
    fun notesAreListedNewestFirstWithTheirTagsAndOpenNoteOpensTheCard() {
        val older = addNote("Купить краску", "ремонт")
        addNote("Позвонить маме", "семья")
        show(older.id)
        // Only an open card shows "Поделиться", so this waits for the card as well as the list
        // under it.
        waitFor("the list and the card") { texts().contains("Поделиться") }
        val shown = texts()
        // texts() keeps the order of the semantics tree, so comparing indexes checks that the
        // later note is listed above the earlier one.
        assertTrue(shown.toString(), shown.indexOf("Позвонить маме") < shown.indexOf("Купить краску"))
        assertTrue(shown.toString(), shown.any { "семья" in it } && shown.any { "ремонт" in it })
        assertTrue(cleared)
    }

    @Test
    fun aNewNoteWithATimeIsListedAndItsReminderSet() {
        show()
        click("Новая заметка")
        type("Заметка", "Забрать посылку")
        // "завтра" with "10:00" has to resolve to tomorrow at 10:00 in the device's zone, which is
        // how at is computed below.
        type("День", "завтра")
        type("Время", "25:99")
        click("Сохранить")
        // A time the parser does not take is shown, and the dialog stays open for a right one.
        waitFor("the refusal") { texts().contains("Не понял время «25:99», нужен формат HH:MM") }
        type("Время", "10:00")
        click("Сохранить")
        waitFor("the new note") { texts().contains("Забрать посылку") }
        // single() holds because the app is fresh for each test and only this note was added.
        val note = runBlocking { app.notes.getNotesSince(0L) }.single()
        val at = LocalDate.now().plusDays(1).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(at, note.remindAt)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Alarms are matched by the note_id extra in their PendingIntent, so other alarms the app
        // sets, such as the planned reports, are left out.
        fun reminder() = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.getLongExtra("note_id", -1) == note.id }
        // The alarm is set after the note is stored, on the repository's own thread.
        waitFor("the reminder") { reminder().isNotEmpty() }
        val alarm = reminder().single()
        assertEquals(at, alarm.triggerAtMs)
    }

    @Test
    fun selectedNotesAreDeletedAfterTheConfirmation() {
        addNote("Купить краску")
        addNote("Позвонить маме")
        addNote("Полить цветы")
        show()
        waitFor("the list") { texts().contains("Позвонить маме") }
        // A long tap on a row starts the selection with that row in it; newest first, the list
        // reads "Полить цветы", "Позвонить маме", "Купить краску", so checkbox index 1 below is
        // "Позвонить маме", the note that is gone afterwards.
        node("Полить цветы", SemanticsActions.OnLongClick).config[SemanticsActions.OnLongClick].action!!.invoke()
        idle()
        // The second note's checkbox adds it to the selection (not the long tap's action).
        nodes().filter { it.config.contains(SemanticsProperties.ToggleableState) }[1].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertTrue(texts().contains("Выбрано: 2"))
        // The first "Удалить" is the selection bar's and opens a confirmation; the second lands on
        // the dialog's button because node() takes the last match and dialog nodes are collected
        // after the screen's.
        click("Удалить")
        assertTrue(texts().contains("Удалить выбранные заметки (2)?"))
        click("Удалить")
        waitFor("the list without them") { texts().contains("Купить краску") && !texts().contains("Позвонить маме") }
        // Only the unselected note remains in the store itself, not just on screen.
        assertEquals(listOf("Купить краску"), runBlocking { app.notes.getNotesSince(0L) }.map { it.text })
    }

    @Test
    fun searchNarrowsTheListToMatchingNotes() {
        addNote("Купить краску")
        addNote("Позвонить маме")
        show()
        waitFor("the list") { texts().contains("Позвонить маме") }
        // The upper-case query still matches, so the search ignores case; type() already idles, so
        // the narrowed list is read without a wait.
        type("Поиск по заметкам", "КРАСКУ")
        val shown = texts()
        assertTrue(shown.toString(), shown.contains("Купить краску") && !shown.contains("Позвонить маме"))
    }

    // The meetings in the transcription queue as cards.
    @Test
    fun meetingsAreListedAndTheirCardsRetrySaveTheAudioAndDelete() {
        // Saved before the screen shows, for the transcription that the card tap at the end
        // queues.
        app.secrets.save("gigachat_auth_key", "aWQ6c2VjcmV0")
        // failed() lays out a meeting as the queue reads it: a directory under filesDir/meetings
        // named by its start, one part file whose text the transcription later gives back, and an
        // entry in state Failed with the error the card shows.
        fun failed(start: Long, speech: String) = File(app.filesDir, "meetings/$start").apply {
            mkdirs()
            File(this, "part-001.ogg").writeText(speech)
            app.meetings.updateEntry(MeetingFile(this, start, 60_000L, 1, state = MeetingState.Failed, error = "сеть недоступна"))
        }
        failed(1765000000000L, "Планёрка отдела продаж.")
        // other has the later start, and its card comes last, so it is the card whose buttons
        // click() reaches below.
        val other = failed(1765100000000L, "Итоги квартала.")
        show()
        waitFor("the cards") { texts().count { it == "Ошибка: сеть недоступна — нажмите, чтобы повторить" } == 2 }
        // The last card's buttons: its audio saved to Downloads, then the meeting deleted.
        val saved = ByteArrayOutputStream()
        // Whatever the save writes to that Downloads item is captured in saved, so its bytes can
        // be compared with the part file's text.
        shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1"), saved)
        click("Сохранить аудио")
        waitFor("the saved audio") { texts().contains("Аудио сохранено в «Загрузки»") }
        // The later meeting's text arriving shows that the saved audio came from the last card's
        // part file.
        assertEquals("Итоги квартала.", saved.toString(Charsets.UTF_8))
        click("Удалить")
        // One error card left means only the later meeting was removed, and its directory with it.
        waitFor("the card deleted") { texts().count { it.startsWith("Ошибка") } == 1 }
        assertFalse(other.exists())
        // A tap on the other card queues its transcription again, which makes it a note.
        click("Встреча " + NoteScreens.formatTimestamp(1765000000000L))
        // The queue empties only once the transcription finishes, and the part's text then shows
        // as a note.
        waitFor("the meeting's note") { app.meetings.entries.value.isEmpty() && texts().any { "Планёрка отдела продаж" in it } }
    }

    /**
     * Two taps on "Голосовая заметка" start and stop recording; voice-note.ogg is written into the
     * activity's cache between them, so the stop finds that file, with the given text as its
     * content.
     */
    private fun record(speech: String) {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        click("Голосовая заметка")
        File(activity.cacheDir, "voice-note.ogg").writeText(speech)
        click("Голосовая заметка")
    }

    @Test
    fun aVoiceNoteIsSavedByTheChosenMode() {
        show()
        record("Купить батарейки для пульта")
        // With "Запомнить выбор" checked, the mode picked next is stored in voice_save_mode, so
        // later recordings skip the choice.
        click("Запомнить выбор")
        click("Только аудио")
        // "Есть аудиозапись" marks a note saved with its audio only.
        waitFor("the audio note") { texts().contains("Есть аудиозапись") }
        assertEquals("audio", app.settings.prefs.getString("voice_save_mode", ""))

        // With the subscription and the text mode stored, the recognized speech is the note (no dialog).
        app.secrets.save("gigachat_auth_key", "aWQ6c2VjcmV0")
        // markPaid followed by ping lets the app learn that the install is paid before the
        // recording; commit() stores the text mode at once.
        cloud.markPaid(app.cloud.installId)
        runBlocking { app.cloud.ping() }
        app.settings.prefs.edit().putString("voice_save_mode", "text").commit()
        record("Позвонить в сервис")
        waitFor("the recognized note") { texts().contains("Позвонить в сервис") }
    }

    @Test
    fun aNoteIsSharedAsTextOrIntoTheChatAndAllNotesAreExportedToMarkdown() {
        val note = addNote("Купить краску")
        show(note.id)
        waitFor("the card") { texts().contains("Поделиться") }
        click("Поделиться")
        // The share opens a chooser whose EXTRA_INTENT carries the actual send intent with the
        // note's text.
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Купить краску"))
        // "Обсудить" puts the note into the chat's message and goes to the chat.
        click("Обсудить")
        assertTrue(app.activeMeeting.value!!.startsWith("Хочу обсудить заметку «Купить краску»"))
        // Discussing also switches the microphone on and calls the screen's chat callback.
        assertTrue(app.micEnabled.value && chat)

        click("Выгрузить заметки")
        // The export asks for a document to create; the test hands back a content URI whose output
        // stream it registered first, so the markdown written there ends up in out.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        val uri = Uri.parse("content://downloads/notes.md")
        val out = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(uri, out)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        val markdown = out.toString(Charsets.UTF_8)
        assertTrue(markdown, markdown.startsWith("# Заметки · Референт") && markdown.contains("## Купить краску"))
    }
}

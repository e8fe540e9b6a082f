// The meetings (recording; finish and transcription) through MeetingRecorderService and the queue GoshaApp builds.
package app.core

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.media.MediaRecorder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.solvonia.gosha.GoshaApp
import ru.solvonia.gosha.audio.MeetingRecorderService
import standin.GigaChatServer

/** The meeting recorder service and the transcription of what it leaves, in the app GoshaApp builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GoshaApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MeetingRecorderTest {
    private lateinit var app: GoshaApp
    private lateinit var manager: NotificationManager
    private lateinit var server: GigaChatServer
    private lateinit var recorder: ServiceController<MeetingRecorderService>

    @Before
    fun setUp() {
        // The stand-ins are up before GoshaApp starts and builds its HTTP clients.
        server = GigaChatServer.start()
        app = RuntimeEnvironment.getApplication() as GoshaApp
        manager = app.getSystemService(NotificationManager::class.java)!!
        app.secrets.save("gigachat_auth_key", "aWQ6c2VjcmV0")
        // Each test starts with no recording session in RecordingState.
        RecordingState.sessionState.value = null
        // The service is created but not started; each command arrives through send.
        recorder = Robolectric.buildService(MeetingRecorderService::class.java).create()
    }

    /**
     * Delivers an intent with the given action as a start command, with flags 0 and start id 1.
     */
    private fun send(action: String) = recorder.withIntent(Intent(app, MeetingRecorderService::class.java).setAction(action)).startCommand(0, 1)

    private fun session() = RecordingState.currentSession.value as MeetingSession?

    private fun actions(notification: Notification) = notification.actions.map { it.title.toString() }

    /** Waits until the queue's job for the folder has ended, and gives its entry (none once transcribed). */
    private fun settled(dir: File): MeetingFile? {
        // Polls up to 200 × 50 ms, that is 10 s, for the queue's job on the folder to end.
        repeat(200) {
            if (!app.meetings.jobs.containsKey(dir.name)) return app.meetings.findEntry(dir)
            Thread.sleep(50)
        }
        error("the transcription did not finish")
    }

    @Test
    fun aRecordingRunsInTheForegroundAndItsNotificationFollowsPauseAndResume() {
        send("start")
        // Starting puts the service in the foreground with a notification on the recording channel
        // that offers pause and finish.
        val notification = shadowOf(recorder.get()).lastForegroundNotification
        assertEquals("recording", notification.channelId)
        assertNotNull(manager.getNotificationChannel("recording"))
        assertEquals(listOf("Пауза", "Завершить"), actions(notification))
        val dir = session()!!.dir
        // The first part is written as part-001.ogg inside the session folder.
        assertEquals(File(dir, "part-001.ogg").path, shadowOf(recorder.get().recorder!!.mediaRecorder).outputPath)
        send("pause")
        // Pausing rewrites notification 7001 with a resume action and clears resumedAt.
        assertEquals(listOf("Продолжить", "Завершить"), actions(shadowOf(manager).getNotification(7001)))
        assertNull(session()!!.resumedAt)
        send("resume")
        assertEquals(listOf("Пауза", "Завершить"), actions(shadowOf(manager).getNotification(7001)))
        // Discarding ends the session, deletes its folder and leaves the foreground.
        send("discard")
        assertNull(session())
        assertFalse(dir.exists())
        assertTrue(shadowOf(recorder.get()).isForegroundStopped)
    }

    @Test
    fun aPartRollsOverAtItsMaximumAndThreeHoursFinishTheRecording() {
        send("start")
        val first = recorder.get().recorder!!.mediaRecorder!!
        // Firing the recorder's max-duration event rolls over to part 2, with a fresh
        // MediaRecorder writing part-002.ogg.
        shadowOf(first).infoListener.onInfo(first, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0)
        assertEquals(2, session()!!.part)
        val dir = session()!!.dir
        assertEquals(File(dir, "part-002.ogg").path, shadowOf(recorder.get().recorder!!.mediaRecorder).outputPath)
        // 10_800_000 ms is three hours. The next max-duration event then ends the recording
        // instead of rolling over, and the service stops itself.
        RecordingState.sessionState.value = MeetingSession.copy(session()!!, 10_800_000L, null, 0, 16)
        val second = recorder.get().recorder!!.mediaRecorder!!
        shadowOf(second).infoListener.onInfo(second, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0)
        assertNull(session())
        assertTrue(shadowOf(recorder.get()).isStoppedBySelf)
    }

    @Test
    fun aFinishedMeetingIsTranscribedIntoANoteAndItsFolderRemoved() = runBlocking {
        send("start")
        val dir = session()!!.dir
        // The text written into the part is what the transcription turns into the note, and its
        // first sentence ends the note's title.
        File(dir, "part-001.ogg").writeText("Обсудили запуск приложения. Начинаем в пятницу.")
        send("finish")
        // Finishing leaves a two-line meta.txt in the folder.
        assertEquals(2, File(dir, "meta.txt").readLines().size)
        assertNull(settled(dir))
        val note = app.notes.getNotesSince(0L).single()
        // The folder name is the start time in epoch milliseconds, formatted in the default zone
        // as the title shows it.
        val start = SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date(dir.name.toLong()))
        assertEquals("Встреча $start — Обсудили запуск приложения", note.title)
        // The note is tagged as a meeting, and the folder is gone once transcribed.
        assertTrue(note.tags.contains("встреча"))
        assertFalse(dir.exists())
    }
}

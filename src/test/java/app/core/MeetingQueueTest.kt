/*
 * Runs the meeting queue inside GoshaApp against a GigaChatServer. It works on a meeting folder
 * written by hand under filesDir/meetings, with two part files and meta.txt. settled polls
 * app.meetings.jobs until the folder's job is gone, then returns its entry, which is null once
 * transcribed and removed. One test fails the first transcription and retries it; the other checks
 * that onCreate lists the folder.
 */
package app.core

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.solvonia.gosha.GoshaApp
import standin.GigaChatServer

/** The transcription queue of the meeting folders, in the app GoshaApp builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GoshaApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MeetingQueueTest {
    private lateinit var app: GoshaApp
    private lateinit var server: GigaChatServer
    private lateinit var dir: File

    @Before
    fun setUp() {
        // The stand-ins are up before GoshaApp starts and builds its HTTP clients.
        server = GigaChatServer.start()
        app = RuntimeEnvironment.getApplication() as GoshaApp
        // onCreate's balance refresh is done before the key is given, so it takes none of the stand-in's failures.
        repeat(200) { if (!app.tokens.prefs.contains("balance_at")) Thread.sleep(20) }
        app.secrets.save("gigachat_auth_key", "aWQ6c2VjcmV0")
        // A meeting folder as the recorder leaves it.
        dir = File(app.filesDir, "meetings/1765000000000").apply { mkdirs() }
        File(dir, "part-001.ogg").writeText("Планёрка отдела продаж.")
        File(dir, "part-002.ogg").writeText("Итоги квартала.")
        // meta.txt holds the folder's own name and 720000. Both reappear in the listed entry, with
        // 2 beside them to match the two part files.
        File(dir, "meta.txt").writeText("1765000000000\n720000\n")
    }

    /** Waits until the queue's job for the folder has ended, and gives its entry (none once transcribed). */
    private fun settled(): MeetingFile? {
        // After 200 × 50 ms, that is 10 s, without the job ending, the test fails.
        repeat(200) {
            if (!app.meetings.jobs.containsKey(dir.name)) return app.meetings.findEntry(dir)
            Thread.sleep(50)
        }
        error("the transcription did not finish")
    }

    @Test
    fun aFailedTranscriptionIsMarkedFailedAndRetryQueuesItAgain() = runBlocking {
        server.failNext(500)
        app.meetings.enqueue(dir)
        val failed = settled()!!
        assertEquals(MeetingState.Failed, failed.state)
        // MeetingFileTask given the failed entry retries it. The transcription now succeeds,
        // leaving one note and no folder.
        MeetingFileTask(NotesViewModel(app), failed, 0.toByte()).run()
        assertNull(settled())
        assertEquals(1, app.notes.getNotesSince(0L).size)
        assertFalse(dir.exists())
    }

    @Test
    fun aMeetingFolderLeftFromBeforeIsListedAtTheNextStart() {
        // Calling onCreate again on the same app rescans the meetings directory.
        app.onCreate()
        assertEquals(listOf(MeetingFile(dir, 1765000000000L, 720000L, 2)), app.meetings.entries.value)
    }
}

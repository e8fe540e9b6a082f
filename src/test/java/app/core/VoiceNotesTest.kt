/*
 * Runs recognizeVoiceJob in its audio, text and both modes, and the chat's SpeechTranscriber,
 * against GigaChatServer and CloudServer. Every test uses one recording file, and the tests expect
 * its text back. setUp stores a GigaChat key and makes a fresh NotesViewModel for each test. The
 * subscription comes only from CloudServer.markPaid followed by app.cloud.ping, so a test that
 * skips markPaid exercises the unpaid gate. Assertions read the notes store, GigaChatServer's
 * recorded requests and the view model's state.
 */
package app.core

import androidx.compose.runtime.mutableStateOf
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.solvonia.gosha.GoshaApp
import standin.CloudServer
import standin.GigaChatServer

/** A recorded voice note by voice_save_mode, and speech typed into the chat's message, in the app GoshaApp builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GoshaApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VoiceNotesTest {
    private lateinit var app: GoshaApp
    private lateinit var giga: GigaChatServer
    private lateinit var cloud: CloudServer
    private lateinit var component: NotesViewModel
    private lateinit var recording: File

    @Before
    fun setUp() {
        // The stand-ins are up before GoshaApp starts and builds its HTTP clients.
        giga = GigaChatServer.start()
        cloud = CloudServer.start()
        app = RuntimeEnvironment.getApplication() as GoshaApp
        // Every test starts with the GigaChat key stored, so only the subscription and the save
        // mode vary between them.
        app.secrets.save("gigachat_auth_key", "aWQ6c2VjcmV0")
        component = NotesViewModel(app)
        // The recording holds plain text, which the tests expect back both as the transcript and
        // as the stored audio file's content.
        recording = File(app.cacheDir, "recording.ogg").apply { writeText("Купить батарейки для пульта") }
    }

    @Test
    fun anAudioVoiceNoteIsSavedAsAnAudioNote() = runBlocking {
        recognizeVoiceJob("audio", component, recording)
        val note = app.notes.getNotesSince(0L).single()
        // The title starts with today's day and month; on 5 March, for example, it begins
        // "Аудиозапись 05.03".
        assertTrue(note.text.startsWith("Аудиозапись " + LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd.MM"))))
        assertEquals("аудио", note.tags)
        assertEquals("Купить батарейки для пульта", app.notes.getNoteFile(note)!!.readText())
        // Audio mode leaves no recording behind and uploads nothing to GigaChat.
        assertFalse(recording.exists())
        assertNull(giga.requests["POST /api/v1/files"])
    }

    @Test
    fun withTheSubscriptionTheSpeechBecomesANoteTaggedVoice() = runBlocking {
        cloud.markPaid(app.cloud.installId)
        // The app learns of markPaid through this ping, before the job runs.
        app.cloud.ping()
        recognizeVoiceJob("text", component, recording)
        val note = app.notes.getNotesSince(0L).single()
        assertEquals("Купить батарейки для пульта", note.text)
        assertEquals("голос", note.tags)
        assertFalse(component.processing.value)
    }

    @Test
    fun aFailedReportAddsNoSecondAudioNote() = runBlocking {
        cloud.markPaid(app.cloud.installId)
        app.cloud.ping()
        // The upload, the transcription and the file's deletion pass; the report's request fails.
        giga.failNext(0, 0, 0, 500)
        recognizeVoiceJob("both", component, recording)
        // single() shows that the failed report left exactly one note, with the transcript as its
        // text and the audio as its file.
        val note = app.notes.getNotesSince(0L).single()
        assertEquals("Купить батарейки для пульта", note.text)
        assertEquals("Купить батарейки для пульта", app.notes.getNoteFile(note)!!.readText())
    }

    @Test
    fun withoutTheSubscriptionTheGateMessageIsShownAndNothingIsTranscribed() = runBlocking {
        // A ping without markPaid leaves the install unpaid.
        app.cloud.ping()
        recognizeVoiceJob("text", component, recording)
        assertTrue(component.message.value!!.startsWith("Пробный период закончился"))
        assertNull(giga.requests["POST /api/v1/files"])
        assertTrue(app.notes.getNotesSince(0L).isEmpty())
    }

    @Test
    fun recognizedSpeechIsAppendedToTheChatMessage() = runBlocking {
        val message = mutableStateOf("Напомни мне")
        val listening = mutableStateOf(true)
        // The first state is left empty. The speech is added after a newline to what was already
        // typed, and listening is switched off.
        SpeechTranscriber(app, recording, mutableStateOf(""), message, listening).transcribe()
        assertEquals("Напомни мне\nКупить батарейки для пульта", message.value)
        assertFalse(listening.value)
    }
}

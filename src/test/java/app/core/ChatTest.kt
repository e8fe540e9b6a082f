// The chat through the chat view model (ChatViewModel) the chat tab calls, in the app GoshaApp builds, against the GigaChat stand-in: messages, tools, new discussion, errors, shared files and consult mode.
package app.core

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import java.io.File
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.solvonia.gosha.GoshaApp
import standin.GigaChatServer

/**
 * Each test builds its own ChatViewModel over the application and calls it directly; answered is
 * the only wait, so a test that expects an answer calls it before reading messages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GoshaApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatTest {
    private lateinit var app: GoshaApp
    private lateinit var giga: GigaChatServer
    private lateinit var vm: ChatViewModel

    @Before
    fun setUp() {
        giga = GigaChatServer.start()
        app = RuntimeEnvironment.getApplication() as GoshaApp
        // onCreate's balance refresh is done before the key is given, so it takes none of the stand-in's failures.
        repeat(200) { if (!app.tokens.prefs.contains("balance_at")) Thread.sleep(20) }
        app.secrets.save("gigachat_auth_key", "aWQ6c2VjcmV0")
        vm = ChatViewModel(app)
    }

    /** Runs the main looper until the answer is in. */
    private fun answered(): KeyedItem {
        // A 10 s cap; on timeout the last message is returned anyway, so the test's cast or
        // assertion fails instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        do {
            // Idling the main looper runs the posted work that ends a load, and the sleep leaves
            // time for background work.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (vm.loading.value && System.currentTimeMillis() < end)
        // The answer is the last message; the user's bubble comes before it.
        return vm.messages.last()
    }

    @Test
    fun aMessageShowsTheUserBubbleThenTheAnswer() {
        vm.sendText("Привет", false)
        val answer = answered() as Notice
        // The first message is the user's own bubble, a LabelContent holding the typed text.
        assertEquals("Привет", (vm.messages.first() as LabelContent).text)
        assertEquals("Вы написали: «Привет»", answer.text)
    }

    @Test
    fun anEventNoticeIsASnapshotWriteTheRuntimeSees() {
        val changed = mutableSetOf<Any>()
        val observer = Snapshot.registerApplyObserver { objects, _ -> changed.addAll(objects) }
        // The handler's write happens inside a mutable snapshot, so the test can see it stays
        // hidden until apply.
        val snapshot = Snapshot.takeMutableSnapshot()
        // With 0 the handler takes a TaskResult; its text becomes a Notice with a leading mark, so
        // Событие создано shows as ⬠ Событие создано.
        snapshot.enter { ChatEventHandler(vm, 0).handle(TaskResult(1L, "Событие создано", "", true)) }
        // Not seen outside the snapshot until it is applied; then seen, and the list is among the changed state objects.
        assertTrue(vm.messages.isEmpty())
        snapshot.apply().check()
        snapshot.dispose()
        observer.dispose()
        assertEquals("⬠ Событие создано", (vm.messages.single() as Notice).text)
        // vm.notices is the state object reported to the apply observer, which is how Compose
        // learns that the shown list changed.
        assertTrue(vm.notices in changed)
    }

    @Test
    fun aNoteAtATimeIsCreatedAndTheAnswerSaysSo() {
        vm.sendText("Сохрани заметку: купить молоко завтра в 10:00", false)
        val answer = answered() as Notice
        // The answer names the tool that ran; its text is passed as the assertion message so a
        // failure shows what came back.
        assertTrue(answer.text, answer.text.startsWith("Готово (add_note)"))
        // getNotesSince(0L) returns every note, so exactly one note was saved.
        assertEquals(1, runBlocking { app.notes.getNotesSince(0L) }.size)
    }

    @Test
    fun aNewDiscussionStartsEmpty() {
        vm.sendText("Привет", false)
        answered()
        // clear empties both the shown list and the assistant's history.
        vm.clear()
        assertTrue(vm.messages.isEmpty())
        assertTrue(app.assistant.history.isEmpty())
    }

    @Test
    fun aGigaChatErrorShowsAsAnErrorBubble() {
        // GigaChatServer is told to fail its next request with status 500; the answer is then a
        // Notice marked as an error.
        giga.failNext(500)
        vm.sendText("Привет", false)
        val answer = answered() as Notice
        assertTrue(answer.error)
        assertTrue(answer.text, answer.text.startsWith("Ошибка GigaChat"))
    }

    @Test
    fun sharedTextFileAndImageAreAnsweredWithThem() {
        val text = File(app.cacheDir, "plan.txt").apply { writeText("Созвон с Иваном в пятницу") }
        val image = File(app.cacheDir, "shot.png")
        // A real 40×30 PNG is written so the image file has decodable content.
        image.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // With 1 the handler takes a list of URIs, here a text file and an image, shared together.
        ChatEventHandler(vm, 1).handle(listOf(Uri.fromFile(text), Uri.fromFile(image)))
        val answer = answered() as AttachmentResult
        assertFalse(answer.text, answer.error)
        // requests counts calls by method and path, and only one file upload reached the server.
        assertEquals(1, giga.requests["POST /api/v1/files"])
    }

    @Test
    fun anOversizedPdfIsRefusedWithItsMessage() {
        // 3 × 1024 × 1024 = 3 145 728 bytes, over the 2 MB limit that the refusal names.
        val pdf = File(app.cacheDir, "big.pdf").apply { writeBytes(ByteArray(3 * 1024 * 1024)) }
        // appendAll is called on the view model directly, without the handler.
        vm.appendAll(listOf(Uri.fromFile(pdf)))
        val answer = answered() as Notice
        assertTrue(answer.error)
        assertTrue(answer.text, answer.text.startsWith("PDF «big.pdf» больше 2 МБ"))
    }

    @Test
    fun consultModeAnswersWithoutTools() {
        // consultMode is held by the app, so setting it changes how the view model's next send is
        // handled.
        app.consultMode.value = true
        vm.sendText("Сохрани заметку: купить молоко", false)
        assertEquals("Вы написали: «Сохрани заметку: купить молоко»", (answered() as Notice).text)
        // No note was saved even though the message asks for one.
        assertTrue(kotlinx.coroutines.runBlocking { app.notes.getNotesSince(0L) }.isEmpty())
    }
}

// The chat tab on screen (ChatScreen, as UiStateAction kind 0 shows it) against the GigaChat stand-in: the field and the send button,
// shared content, the mic, consult mode and the new discussion, the GigaChat quota card over an empty conversation; the Bitrix24 task card.
package app.core

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.Manifest
import android.net.Uri
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.solvonia.gosha.GoshaApp
import standin.CloudServer
import standin.GigaChatServer

/**
 * Every test starts GigaChatServer and saves the key in setUp, then builds the screen with host
 * and drives it only through visible texts and the click, waitFor and idle helpers, so assertions
 * match what a user would read.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatScreenTest : ScreenHost() {
    private lateinit var app: GoshaApp

    @Before
    fun setUp() {
        GigaChatServer.start()
        app = RuntimeEnvironment.getApplication() as GoshaApp
        // onCreate's balance refresh is done before the key and the balance are given.
        repeat(200) { if (!app.tokens.prefs.contains("balance_at")) Thread.sleep(20) }
        app.secrets.save("gigachat_auth_key", "aWQ6c2VjcmV0")
    }

    /**
     * The screen gets an empty Consumer object, a ClickAction that returns Unit and null, so what
     * it shows comes from the app's own state.
     */
    private fun show() = host { ChatScreen(object : Consumer {}, ClickAction { Unit }, null) }

    /** The message field (it has no label): the one node that takes text. */
    private fun field() = nodes().last { it.config.contains(SemanticsActions.SetText) }

    /**
     * Gives "" when the node has no EditableText, so assertions compare with an empty string
     * rather than null.
     */
    private fun fieldText() = field().config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()

    private fun send(text: String) {
        // Sets the whole text through the semantics action rather than key events; the !! fails
        // the test if the action has no handler.
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // The send button is pressed only after idle, so the click follows the text change.
        idle()
        click("Отправить")
    }

    @Test
    fun aTypedMessageIsSentAndAnswered() {
        show()
        send("Привет")
        // The answer is the echo GigaChatServer returns for the message, shown together with the
        // user's bubble.
        waitFor("the user bubble and the answer") { texts().containsAll(listOf("Привет", "Вы написали: «Привет»")) }
        // After sending, the field is empty again.
        assertEquals("", fieldText())
    }

    @Test
    fun sharedTextGoesIntoTheFieldAndSharedFilesAreAnswered() {
        show()
        // Shared content with no files and only text fills the field.
        app.sharedContent.value = SharedContent(emptyList(), "Сходить в банк")
        waitFor("the shared text in the field") { fieldText() == "Сходить в банк" }
        val plan = File(app.cacheDir, "plan.txt").apply { writeText("Созвон с Иваном в пятницу") }
        // Shared content with a file and empty text is answered straight away.
        app.sharedContent.value = SharedContent(listOf(Uri.fromFile(plan)), "")
        waitFor("the attachment and the answer with it") {
            // The attachment label must be a whole shown text, while the file's contents need only
            // appear inside some longer answer.
            texts().let { shown -> "📎 plan.txt" in shown && shown.any { "Созвон с Иваном в пятницу" in it } }
        }
    }

    @Test
    fun theMicRecordsThenItsSecondPressPutsTheRecognizedTextIntoTheField() {
        show()
        click("Голосовая заметка")
        // Without the permission the mic only asks for it.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Once the permission is granted, the second press starts recording.
        click("Голосовая заметка")
        // Robolectric's recorder writes nothing: the speech is what the stand-in reads back from the file sent.
        File(activity.cacheDir, "voice-chat.ogg").writeText("Купить батарейки для пульта")
        // The third press ends the recording, and the recognized text is put into the field.
        click("Голосовая заметка")
        waitFor("the recognized text in the field") { fieldText() == "Купить батарейки для пульта" }
    }

    @Test
    fun consultModeAnswersWithoutToolsAndANewDiscussionEmptiesIt() {
        show()
        click("Посоветоваться")
        // Entering the mode shows its header, the way back, the new-discussion button and the
        // empty-conversation prompt together.
        waitFor("the consult header") { texts().containsAll(listOf("Посоветоваться", "К референту", "Новое обсуждение", "Что обсудим?")) }
        send("Сохрани заметку: купить молоко")
        // The plain echo, with no tool result, is the answer even though the message asks to save
        // a note.
        waitFor("the answer") { "Вы написали: «Сохрани заметку: купить молоко»" in texts() }
        click("Новое обсуждение")
        // The check passes only when no shown text still holds the phrase, bubble or answer.
        waitFor("an empty conversation") { texts().none { "купить молоко" in it } }
    }

    @Test
    fun theQuotaCardShowsTheStoredBalance() {
        // commit writes the balance before the state is rebuilt from prefs; the stored form is the
        // model name and the remaining count after a colon.
        app.tokens.prefs.edit().putString("balance", "GigaChat-2-Max:1234567").commit()
        // Setting stateFlow by hand publishes the stored balance before the screen is built.
        app.tokens.stateFlow.value = app.tokens.buildState()
        show()
        // Worked example: GigaChat-2-Max:1234567 is shown as the short name Max and the count
        // grouped by thousands, 1 234 567.
        waitFor("the quota card") { texts().containsAll(listOf("Остаток по моделям", "Max", "1 234 567")) }
    }

    // A tall screen: the notice comes below the card.
    @Test
    @Config(qualifiers = "h1200dp")
    fun aBitrix24TaskDraftIsShownAsItsCardAndCreatedThroughTheCloud() {
        val cloud = CloudServer.start()
        // The task feature is turned on at CloudServer for this install id, and the ping comes
        // before show so the app has the server's answer when the screen is built.
        cloud.enableB24(app.cloud.installId)
        runBlocking { app.cloud.ping() }
        show()
        send("Задача в Битрикс24: настроить резервное копирование")
        waitFor("the task card") { "Битрикс24 · Бэклог СУП" in texts() }
        // Pressing the card's button creates the task through CloudServer.
        click("Задача в Битрикс24")
        waitFor("the created task's notice") { texts().any { it.startsWith("⬠ Задача #") } }
        // The whole sent message became the task title.
        assertEquals("Задача в Битрикс24: настроить резервное копирование", cloud.tasks.last().getString("title"))
        click("Открыть в Битрикс24")
        // The open button starts an activity whose data is the server's task address ending in the
        // new task's id.
        assertEquals("https://app-server.example/b24/task/" + cloud.tasks.last().getInt("id"), shadowOf(app).nextStartedActivity.dataString)
    }
}

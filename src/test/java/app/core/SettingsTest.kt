// The settings, driving the settings tab (ComposeHelpers.switchPanel, as the tab frame calls it) in a ComponentActivity
// of the app GoshaApp builds, against the stand-ins.
package app.core

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import java.io.ByteArrayOutputStream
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
 * Each test opens the settings panel through show(), acts on it through ScreenHost, and checks the
 * result in the app's stored preferences, secrets and persona, or in the intents and alarms
 * Robolectric records.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsTest : ScreenHost() {
    private lateinit var cloud: CloudServer
    private lateinit var app: GoshaApp
    /**
     * Set when the panel calls its first callback, which revoking the consent does.
     */
    private var reset = false

    @Before
    fun setUp() {
        // The servers start before getApplication, which with lazy loading is the call that
        // creates the app.
        GigaChatServer.start()
        cloud = CloudServer.start()
        app = RuntimeEnvironment.getApplication() as GoshaApp
    }

    private fun show(openContact: Boolean = false) {
        host { ComposeHelpers.switchPanel(ClickAction { reset = true; Unit }, openContact, ClickAction { Unit }, currentComposer, 0) }
        // "Связь с разработчиком" is taken as the sign that the panel has composed.
        waitFor("the settings") { texts().contains("Связь с разработчиком") }
    }

    /**
     * Substring match, unlike texts().contains, which needs the whole label.
     */
    private fun shows(text: String) = texts().any { text in it }

    /**
     * A switch here is any node with a toggle state and a click action; the tests pick them by
     * their position.
     */
    private fun isSwitch(node: SemanticsNode) = node.config.contains(SemanticsProperties.ToggleableState) && node.config.contains(SemanticsActions.OnClick)

    private fun switches() = nodes().filter(::isSwitch)

    private fun toggle(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun aMalformedKeyIsRefusedAndAWellFormedOneIsSavedAndChecked() {
        show()
        click("Ввести ключ вручную")
        // "abc" is refused before anything is stored.
        type("Authorization Key", "abc")
        click("Подключить")
        waitFor("the refusal") { shows("Это не похоже на ключ GigaChat") }
        assertFalse(app.secrets.prefs.contains("gigachat_auth_key"))

        // A well-formed key: the Base64 of an id and a secret joined by a colon, NO_WRAP so no
        // line break ends up in the field.
        val key = Base64.encodeToString("client-0123456789:secret-abcdefghijklmnopqrstuv".toByteArray(), Base64.NO_WRAP)
        type("Authorization Key", key)
        click("Подключить")
        // The saved key is checked against GigaChatServer, whose answer the panel reports.
        waitFor("the stand-in's answer") { shows("GigaChat подключён") }
        assertTrue(app.secrets.prefs.contains("gigachat_auth_key"))
        assertTrue(shows("Ключ сохранён"))
    }

    @Test
    fun theModelAndTheAutoFormatSwitchAreStored() {
        show()
        click("Pro")
        // Auto-format starts on, and the first switch on the panel turns it off.
        assertEquals("GigaChat-2-Pro", app.settings.model)
        assertTrue(app.settings.isAutoFormat)
        toggle(switches().first())
        assertFalse(app.settings.isAutoFormat)
    }

    @Test
    fun eventReportsSwitchOffAndOnAndTheVoiceNoteModeIsStored() {
        show()
        // reports() takes the first switch after the "Отчёты о событиях" label in node order.
        fun reports() = nodes().let { all -> all.drop(all.indexOfFirst { "Отчёты о событиях" in labels(it) }).first(::isSwitch) }
        // The start planned the reports; off cancels the plan's alarms, on sets them again.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        waitFor("the start's plan") { alarms.scheduledAlarms.isNotEmpty() }
        toggle(reports())
        // With the default true, only a stored false passes.
        assertFalse(app.settings.prefs.getBoolean("event_reports", true))
        waitFor("no report alarm") { alarms.scheduledAlarms.isEmpty() }
        toggle(reports())
        // Here the default is false, so only a stored true passes.
        assertTrue(app.settings.prefs.getBoolean("event_reports", false))
        waitFor("the plan again") { alarms.scheduledAlarms.isNotEmpty() }
        click("Только текст")
        assertEquals("text", app.settings.prefs.getString("voice_save_mode", ""))
    }

    @Test
    fun notesAreExportedToADocumentAndDeleteAllEmptiesThemAfterTheConfirmation() {
        runBlocking { app.notes.addNote("Купить краску", null); app.notes.addNote("Позвонить маме", null) }
        show()
        click("Выгрузить заметки")
        // The same export flow as on the notes tab: the created document's URI is handed back with
        // its output stream registered beforehand.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        val uri = Uri.parse("content://downloads/notes.md")
        val out = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(uri, out)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor("the export's result") { texts().contains("Выгружено заметок: 2") }
        assertTrue(out.toString(Charsets.UTF_8).contains("## Купить краску"))

        click("Удалить все заметки")
        // The confirmation's button; the notes count as gone once the repository's list is empty.
        click("Удалить всё")
        waitFor("no notes left") { runBlocking { app.notes.getNotesSince(0L) }.isEmpty() }
    }

    @Test
    fun feedbackIsSentListedAndTheConversationDeleted() {
        show()
        click("Написать разработчику")
        waitFor("the feedback screen") { texts().contains("Отправить") }
        // Sending stays disabled while the text is empty.
        assertTrue(node("Отправить").config.contains(SemanticsProperties.Disabled))
        type("Предложение", "Добавьте тёмную тему")
        click("Отправить")
        // The typed draft shows the same text until the send ends, so the wait is for the sent notice too.
        waitFor("the sent message listed") { shows("Сообщение отправлено") && texts().contains("Добавьте тёмную тему") }
        click("Удалить переписку")
        // The dialog's "Удалить" confirms the deletion.
        click("Удалить")
        waitFor("the conversation gone") { !texts().contains("Добавьте тёмную тему") }
    }

    @Test
    fun aboutReportsUpToDateStoresTheStatisticsSwitchAndOffersNoSubscriptionWithoutThePayment() {
        // A paid install gets no subscription link: the server offers payment to unpaid installs only, and only its switch shows it.
        cloud.markPaid(app.cloud.installId)
        runBlocking { app.cloud.ping() }
        show()
        click("Проверить обновления")
        waitFor("the check's answer") { shows("обновлять нечего") }
        assertFalse(shows("Оформить подписку"))
        // The last switch is the statistics one; the default true makes the check require a stored
        // false.
        toggle(switches().last())
        assertFalse(app.settings.prefs.getBoolean("stats_enabled", true))
    }

    @Test
    fun aFreeInstallIsOfferedTheSubscriptionAndItsTapOpensThePayPage() {
        // Without markPaid the ping leaves the install unpaid, so the link is offered.
        runBlocking { app.cloud.ping() }
        show()
        click("Оформить подписку")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The pay page's address ends with the install id.
        assertEquals("https://app-server.example/pay/" + app.cloud.installId, intent.dataString)
    }

    @Test
    fun thePersonaEditedInSettingsIsSaved() {
        show()
        type("Имя референта", "Маша")
        click("Женский")
        click("Заботливый")
        // The first clickable "Сохранить" is the persona's, while click() would take the last one.
        nodes().first { "Сохранить" in labels(it) && it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertEquals("Маша", app.persona.name)
        assertEquals(Gender.FEMALE, app.persona.gender)
        assertEquals(PersonaCharacter.CARING, app.persona.character)
    }

    @Test
    fun revokingTheConsentWipesTheDataAndReturnsToTheConsentPage() {
        // The onboarded flag and a stored key give the revocation something to wipe.
        app.settings.prefs.edit().putBoolean("onboarded", true).commit()
        app.secrets.save("gigachat_auth_key", "a-key")
        show()
        click("Отозвать согласие")
        waitFor("the revoke dialog") { shows("Ваши данные будут удалены") }
        click("Отозвать и удалить")
        // The panel signals the frame through its first callback once the data is gone.
        waitFor("the frame's reset") { reset }
        assertFalse(app.settings.prefs.getBoolean("onboarded", false))
        assertFalse(app.secrets.prefs.contains("gigachat_auth_key"))
    }
}

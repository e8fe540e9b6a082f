// Issue 11's frame jobs (and issue 13's event report, job 7), driving the real MainActivity with the stand-ins.
package ru.solvonia.gosha

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.core.Subscription
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import standin.CloudServer
import standin.GigaChatServer
import standin.StandIns

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTest {
    private lateinit var app: GoshaApp
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.setField(ui, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(ui, "scheduledFrameDispatch", false)
        GigaChatServer.start()
    }

    /** The cloud server unreachable (503): the access stays as stored, so the tabs show (the offline grace). */
    private fun cloudDown() = StandIns.serve("app-server.example") { StandIns.Response.json(503, "{}") }

    private fun start(onboarded: Boolean = true, intent: Intent? = null) {
        app = RuntimeEnvironment.getApplication() as GoshaApp
        app.settings.prefs.edit().putBoolean("onboarded", onboarded).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
    }

    private fun send(vararg extras: Pair<String, Any>) {
        val intent = Intent(app, MainActivity::class.java)
        extras.forEach { (key, value) -> if (value is Long) intent.putExtra(key, value) else intent.putExtra(key, value.toString()) }
        controller.newIntent(intent)
        idle()
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            out += node
            node.children.forEach(::collect)
        }
        fun walk(view: View) {
            if (view is ViewRootForTest) {
                view.measureAndLayoutForTest()
                collect(view.semanticsOwner.rootSemanticsNode)
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(controller.get().window.decorView)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { walk(it.window!!.decorView) }
        return out
    }

    private fun labels(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun texts() = nodes().flatMap(::labels)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("$what: ${texts()}")
            idle()
            Thread.sleep(20)
        }
    }

    private fun shows(text: String) = texts().any { text in it }

    private fun node(label: String, action: SemanticsPropertyKey<*> = SemanticsActions.OnClick) =
        nodes().last { labels(it).any { l -> label in l } && it.config.contains(action) }

    private fun enabled(label: String) = !node(label).config.contains(SemanticsProperties.Disabled)

    private fun click(label: String) {
        node(label).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun type(label: String, text: String) {
        node(label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    @Test
    fun firstStartAsksForConsentThenThePersonaAndOpensTheTabs() {
        cloudDown()
        start(onboarded = false)
        waitFor("the consent page") { shows("Перед началом") }
        assertFalse(enabled("Начать"))
        click("Я прочитал(а) политику")
        click("Начать")
        waitFor("the persona page") { shows("Ваш референт") }
        type("Имя референта", "Гоша")
        click("Начать работу с «Гоша»")
        waitFor("the tabs") { shows("Календарь") && shows("Настройки") }
        assertEquals("Гоша", app.persona.name)
        assertTrue(app.settings.prefs.getBoolean("onboarded", false))
    }

    @Test
    fun theInviteScreenRefusesAShortCodeAndShowsTheServersRefusal() {
        CloudServer.start()
        start()
        waitFor("the invite screen") { shows("Приложение сейчас работает по приглашениям") }
        type("Код приглашения", "REF-7")
        assertFalse(enabled("Продолжить"))
        // Six characters, five once normalized: refused by activate before any request.
        type("Код приглашения", "ref 7k")
        click("Продолжить")
        waitFor("the local refusal") { shows("Введите код целиком") }
        type("Код приглашения", "REF-7K2M-QX")
        click("Продолжить")
        waitFor("the refusal") { shows("Код не принят") }
    }

    @Test
    fun theChipsSwitchTabsAndTheShopChipNeedsASubscription() {
        cloudDown()
        start()
        waitFor("the tabs") { shows("Календарь") }
        assertFalse(shows("Магазин"))
        click("Заметки")
        waitFor("the notes tab") { shows("Выгрузить заметки") }
        click("Календарь")
        waitFor("the calendar tab") { shows("Сегодня") }
        click("Настройки")
        waitFor("the settings tab") { shows("Мой референт") }
        app.cloud.state.value = app.cloud.state.value.copy(sub = Subscription("active", "", 30))
        waitFor("the shop chip") { shows("Магазин") }
    }

    @Test
    fun intentsOpenTheirTabsNotesReportsAndQueueSharedText() {
        cloudDown()
        start()
        val note = runBlocking { app.notes.addNote("Купить краску", "ремонт") }
        send("open_tab" to "calendar")
        waitFor("open_tab") { shows("Сегодня") }
        send("open_note" to note.id)
        waitFor("open_note") { shows("Поделиться") }
        click("Закрыть")
        send("widget" to "new_note")
        waitFor("the widget's new note") { shows("Новая заметка") && shows("Заметка") }
        click("Отмена")
        controller.newIntent(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Сходить в банк"))
        idle()
        waitFor("the shared text in the chat") { shows("Сходить в банк") }
        send("event_report" to "42@1700000000|Планёрка")
        waitFor("the report dialog") { shows("Как прошло «Планёрка»?") }
    }

    @Test
    fun theInboxListsItsEntriesMarksThemReadAndClears() {
        cloudDown()
        start()
        app.inbox.post("update", "Новая версия 0.11", "Что нового", "u1")
        app.inbox.post("report", "Как прошло «Планёрка»?", "Расскажите", "42@1700000000|Планёрка")
        waitFor("the unread count") { shows("🔔2") }
        click("🔔2")
        waitFor("the inbox") { shows("Уведомления") && shows("Новая версия 0.11") && shows("Как прошло «Планёрка»?") }
        click("Закрыть")
        waitFor("read") { app.inbox.items.value.all { it.read } && shows("🔔") && !shows("🔔2") }
        click("🔔")
        click("Очистить")
        waitFor("cleared") { app.inbox.items.value.isEmpty() && shows("Пока ничего нет") }
    }

    @Test
    fun theEventReportRefusesAnEmptyAnswerAndSavesATypedOne() {
        cloudDown()
        start(intent = Intent().putExtra("event_report", "42@1700000000|Планёрка"))
        waitFor("the report dialog") { shows("Как прошло «Планёрка»?") }
        click("Сохранить")
        waitFor("the refusal") { shows("Расскажите голосом или напишите хотя бы пару слов") }
        type("Как прошло", "Договорились о сроках")
        click("Сохранить")
        waitFor("the note") { runBlocking { app.notes.findByKey("42@1700000000") } != null }
        assertTrue(runBlocking { app.notes.findByKey("42@1700000000") }!!.text.contains("Договорились о сроках"))
    }
}

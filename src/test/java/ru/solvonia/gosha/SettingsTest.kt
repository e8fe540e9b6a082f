// Issue 15's settings jobs (the GigaChat key, the model and auto-format, the statistics switch, the persona, revoking the consent), driving
// the real MainActivity with the stand-ins.
package ru.solvonia.gosha

import android.os.Looper
import android.util.Base64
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
import app.core.Event2
import app.core.Gender
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import standin.GigaChatServer
import standin.StandIns

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsTest {
    private lateinit var app: GoshaApp
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.setField(ui, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(ui, "scheduledFrameDispatch", false)
        // Frames come only as the clock moves (the chat's mascot animates without end).
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        GigaChatServer.start()
        StandIns.serve("app-server.example") { StandIns.Response.json(503, "{}") }
        app = RuntimeEnvironment.getApplication() as GoshaApp
        app.settings.prefs.edit().putBoolean("onboarded", true).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        click("Настройки")
        waitFor("the settings") { shows("Связь с разработчиком") }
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

    private fun click(label: String) {
        node(label).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun type(label: String, text: String) {
        node(label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    @Test
    fun aMalformedKeyIsRefusedAndAWellFormedOneIsSavedAndChecked() {
        click("Ввести ключ вручную")
        type("Authorization Key", "abc")
        click("Подключить")
        waitFor("the refusal") { shows("Это не похоже на ключ GigaChat") }
        assertFalse(app.secrets.prefs.contains("gigachat_auth_key"))

        val key = Base64.encodeToString("client-0123456789:secret-abcdefghijklmnopqrstuv".toByteArray(), Base64.NO_WRAP)
        type("Authorization Key", key)
        click("Подключить")
        waitFor("the stand-in's answer") { shows("GigaChat подключён") }
        assertTrue(app.secrets.prefs.contains("gigachat_auth_key"))
        assertTrue(shows("Ключ сохранён"))
    }

    private fun switches() = nodes().filter { it.config.contains(SemanticsProperties.ToggleableState) && it.config.contains(SemanticsActions.OnClick) }

    private fun toggle(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun theModelAndTheAutoFormatSwitchAreStored() {
        click("Pro")
        assertEquals("GigaChat-2-Pro", app.settings.model)
        assertTrue(app.settings.isAutoFormat)
        toggle(switches().first())
        assertFalse(app.settings.isAutoFormat)
    }

    @Test
    fun theStatisticsSwitchIsStored() {
        assertTrue(app.settings.prefs.getBoolean("stats_enabled", true))
        toggle(switches().last())
        assertFalse(app.settings.prefs.getBoolean("stats_enabled", true))
    }

    @Test
    fun thePersonaEditedInSettingsIsSaved() {
        type("Имя референта", "Маша")
        click("Женский")
        click("Заботливый")
        nodes().first { labels(it).any { l -> "Сохранить" in l } && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertEquals("Маша", app.persona.name)
        assertEquals(Gender.FEMALE, app.persona.gender)
        assertEquals(Event2.CARING, app.persona.character)
    }

    @Test
    fun revokingTheConsentWipesTheDataAndReturnsToTheConsentPage() {
        app.secrets.save("gigachat_auth_key", "a-key")
        click("Отозвать согласие")
        waitFor("the revoke dialog") { shows("Ваши данные будут удалены") }
        click("Отозвать и удалить")
        waitFor("the consent page") { shows("Перед началом") }
        assertFalse(app.settings.prefs.getBoolean("onboarded", false))
        assertFalse(app.secrets.prefs.contains("gigachat_auth_key"))
    }
}

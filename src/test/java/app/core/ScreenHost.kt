// The tests' screen driver: a composable hosted in a ComponentActivity, its semantics (with open dialogs) read, clicked and typed into.
package app.core

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * Base for the screen tests; JUnit makes a new instance for every test method, so the init block
 * below runs before each test.
 */
open class ScreenHost {
    /**
     * Set by host(), and only usable after it.
     */
    lateinit var activity: ComponentActivity

    init {
        // Compose's main dispatcher is one per JVM: a test that ends with a dispatch or a frame pending leaves its flags set
        // for a queue Robolectric has dropped since, and nothing would recompose again.
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.setField(ui, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(ui, "scheduledFrameDispatch", false)
        // The default view-model factory keeps the first Application it was given (one per JVM); each test has its own.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "_instance", null)
        // Frames only as the clock is advanced: unpaused, each vsync advances the clock itself and posts its frame at once,
        // so a never-ending animation (the chat tab's mascot) keeps the looper busy and idle() never returns.
        ShadowChoreographer.setPaused(true)
    }

    fun host(content: @Composable () -> Unit) {
        // setup() takes the activity through create, start and resume before the content is set.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        // One idle runs the first composition and layout.
        idle()
    }

    /** The merged semantics nodes of the screen and its open dialogs. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(): List<SemanticsNode> {
        // Nodes are added parent before children and screen before dialogs, so the last match for
        // a label is the innermost and topmost one.
        val out = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            out += node
            node.children.forEach(::collect)
        }
        fun walk(view: View) {
            if (view is ViewRootForTest) {
                // A lazy list lays out its new items on the next draw, which the tests have none of.
                view.measureAndLayoutForTest()
                collect(view.semanticsOwner.rootSemanticsNode)
            }
            // Compose roots can sit anywhere under the decor view, so every child view is
            // searched.
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        // Dialog windows are separate from the activity's, so each showing dialog is walked on its
        // own.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { walk(it.window!!.decorView) }
        return out
    }

    /**
     * Text and content description both count, so buttons showing only an icon are found by their
     * description.
     */
    fun labels(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun texts() = nodes().flatMap(::labels)

    /**
     * Runs main-looper tasks due within the next 100 ms of Robolectric's clock, advancing it; with
     * the choreographer paused, this is what lets frames happen.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Polls for up to 10 seconds of real time; the condition is tried first, so a true one returns
     * at once, and a timeout fails with every text shown, to see what the screen had.
     */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("$what: ${texts()}")
            idle()
            Thread.sleep(20)
        }
    }

    /** The last clickable node showing the label (a dialog's over the screen's), once it shows. */
    fun node(label: String, action: SemanticsPropertyKey<*> = SemanticsActions.OnClick): SemanticsNode {
        // A node has to both show the label and carry the action, so a plain text with the same
        // words is skipped.
        fun find() = nodes().lastOrNull { label in labels(it) && it.config.contains(action) }
        waitFor("\"$label\"") { find() != null }
        return find()!!
    }

    fun click(label: String) {
        node(label).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun type(label: String, text: String) {
        // SetText replaces the field's whole text rather than appending to it.
        node(label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }
}

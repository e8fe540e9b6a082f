/*
 * Composes NoteScreens.drawNoteCard in a ComposeHostView on a Robolectric activity and inspects it
 * through the unmerged semantics tree: texts for what is shown, OnClick actions for clicks. The
 * title lives in a state object read during composition, so changing it must recompose the card,
 * and the last step waits for that. nodes idles the main looper before each read, so every helper
 * call also lets pending frames run.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A first-commit composable (the event card) in a ComposeView with the real Compose runtime. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoteScreensTest {
    /**
     * Walks the tree depth-first, parents before children.
     */
    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    private static List<SemanticsNode> nodes(ComposeHostView view) {
        Robolectric.flushForegroundThreadScheduler();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<SemanticsNode> out = new ArrayList<>();
        // The host's first child is the Compose root view, which exposes the semantics owner.
        collect(((ViewRootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    private static List<String> texts(ComposeHostView view) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes(view)) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                // A node's Text property is a list, so every string it holds is collected.
                for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                    out.add(text.getText());
                }
            }
        }
        return out;
    }

    @Test
    public void eventCardShowsItsTextsRunsItsClickAndRecomposes() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeHostView view = new ComposeHostView(activity);
        ZonedDateTime start = ZonedDateTime.of(2030, 3, 4, 10, 0, 0, 0, ZoneId.of("Europe/Moscow"));
        MutableValueState title = StateFactory.createState("Планёрка");
        // A one-element array lets the click lambda change the count.
        int[] clicks = {0};
        ClickAction onClick = () -> {
            clicks[0]++;
            return Unit.INSTANCE;
        };
        view.setContent((ComposableContent) (composer, changed) -> {
            // The event is built inside the content, so each composition reads the current title.
            CalendarEvent event = new CalendarEvent("1", (String) title.getValue(), start, start.plusHours(1), false,
                    "Переговорная", "Обсудить план", "c", "Календарь", 0, false);
            NoteScreens.drawNoteCard(event, null, true, 3, null, onClick, (Editor) composer, 0, 0x12);
            return Unit.INSTANCE;
        });
        activity.setContentView(view);

        List<String> shown = texts(view);
        // Among others: the 3 passed to the card, the upper-case day header, the hour range, the
        // title, the location and the description.
        assertTrue(shown.toString(), shown.containsAll(List.of("3", "ПОНЕДЕЛЬНИК, 4 МАРТА", "10:00 – 11:00", "Планёрка", "Переговорная", "Обсудить план")));

        for (SemanticsNode node : nodes(view)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                AccessibilityAction<Function0<Boolean>> click = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                click.getAction().invoke();
            }
        }
        // Invoking every OnClick action gives one click, so exactly one node routes to onClick.
        assertEquals(1, clicks[0]);

        title.setValue("Ретро");
        // Publishes the state write so the composition sees it and schedules a recomposition.
        Snapshot.Companion.sendApplyNotifications();
        // The recomposition comes with a frame: on a loaded machine, after more than one idle.
        shown = texts(view);
        // Up to 20 more reads, each idling 100 ms, wait for the recomposed frame.
        for (int i = 0; i < 20 && !shown.contains("Ретро"); i++) {
            shown = texts(view);
        }
        // The new title replaced the old one rather than appearing beside it.
        assertTrue(shown.toString(), shown.contains("Ретро") && !shown.contains("Планёрка"));
    }
}

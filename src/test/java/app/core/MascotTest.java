/*
 * Composes MascotRenderer.drawMascot in the Listening state inside a ComposeHostView set on a
 * Robolectric activity. The test advances the paused main looper task by task, then draws the view
 * onto a bitmap and reads back the circles that ShadowCanvas recorded. Two frames taken 700 ms
 * apart must each hold 13 circles and must differ, which shows the animation moves.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import android.os.SystemClock;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.util.ReflectionHelpers;

/** The mascot (MascotRenderer.drawMascot) draws its animated frames in a ComposeView with the real runtime. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MascotTest {
    /**
     * Compose's main dispatcher is one per JVM (as in NotesScreenTest): a test that ended with a frame pending leaves its
     * flags set for a queue Robolectric has dropped since, and no frame would come again.
     */
    @Before
    public void clearPendingFrame() {
        // The main dispatcher is read from the Main context under the ContinuationInterceptor key;
        // its two flags are then reset by reflection.
        AndroidUiDispatcher ui = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        ReflectionHelpers.setField(ui, "scheduledTrampolineDispatch", false);
        ReflectionHelpers.setField(ui, "scheduledFrameDispatch", false);
    }

    /** The circles one frame draws (centre and radius), after the clock ran on task by task (idling would run the endless animation forever). */
    private static List<String> frame(ComposeHostView view, long millis) {
        // Robolectric's looper moves SystemClock forward to each task it runs, so the loop ends
        // once the queued animation frames reach the deadline.
        long end = SystemClock.uptimeMillis() + millis;
        // The task cap bounds the loop if the clock stops short of the deadline.
        for (int task = 0; task < 10_000 && SystemClock.uptimeMillis() < end; task++) {
            Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
        }
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas shadow = Shadows.shadowOf(canvas);
        List<String> circles = new ArrayList<>();
        for (int i = 0; i < shadow.getCirclePaintHistoryCount(); i++) {
            ShadowCanvas.CirclePaintHistoryEvent circle = shadow.getDrawnCircle(i);
            // Each circle is kept as its centre and radius in text, so two frames compare by
            // geometry.
            circles.add(circle.centerX + "," + circle.centerY + "," + circle.radius);
        }
        return circles;
    }

    @Test
    public void theListeningMascotDrawsAnimatedFrames() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        ComponentActivity activity = controller.get();
        ComposeHostView view = new ComposeHostView(activity);
        view.setContent((ComposableContent) (composer, changed) -> {
            MascotRenderer.drawMascot(MascotState.Listening, UiModifier.emptyArray, 120f, 0, (ComposeContext) composer, 0);
            return Unit.INSTANCE;
        });
        activity.setContentView(view);

        // The first frame comes after 600 ms of tasks, the second 700 ms later.
        List<String> first = frame(view, 600);
        List<String> later = frame(view, 700);
        // Four joints (shadow and orb each), the head's outline and gradient ring, and the three listening rings.
        assertEquals(first.toString(), 13, first.size());
        assertEquals(13, later.size());
        // Equal counts but different geometry show that the frame moved.
        assertNotEquals(first, later);
        // The endless animation ends with the activity, so that no frame of it is left for the next test.
        controller.destroy();
        // Idling after destroy runs off whatever the animation still had queued.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}

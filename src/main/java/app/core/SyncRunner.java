// Compose foundation's animateScrollToItem (LazyAnimateScroll.kt: the lazy list's animated scroll to an item), the suspend fun whose frame MeasureContinuation is (the survey's reading); LazyListState hands it 100 items to teleport over.
package app.core;

import androidx.compose.foundation.lazy.layout.LazyAnimateScrollKt;
import kotlin.coroutines.Continuation;

public final class SyncRunner {
    /**
     * A static form of the Kotlin extension: scope is its receiver, index and scrollOffset pass
     * through unchanged, and the scroll ends with the item scrollOffset pixels from the start of
     * the viewport.
     */
    public static Object layout(MeasureNode scope, int index, int scrollOffset, MeasureSource density, Continuation continuation) {
        // While the animation runs this returns the coroutine-suspended marker; the continuation
        // resumes once the item is reached or the scroll is cancelled.
        return LazyAnimateScrollKt.animateScrollToItem(scope, index, scrollOffset, 100, density, continuation);
    }

    /** The composable EventSyncFunction restarts: nothing in the tree or the build's libraries is known to stand for it and nothing builds that lambda, so it draws nothing (as RestartTargets.kt's runners). */
    public static void run(EventSource source, PaintTarget target, EventMapper mapper, ClockSource clock, Scheduler scheduler, Dispatcher dispatcher,
                           SyncConfig config, boolean reverse, SyncCallback callback, OneArgFunction worker, Editor editor, int changed) {
    }
}

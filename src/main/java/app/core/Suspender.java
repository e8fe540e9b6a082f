// Glance's provideContent (GlanceAppWidgetKt), the never-returning suspend fun whose frame CoroutineResume is.
package app.core;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class Suspender {
    public static Object suspend(GlanceAppWidget widget, Function2 content, Continuation continuation) {
        // content is the lowered composable, taking a Composer and changed flags; the call returns
        // the coroutine-suspended marker while the widget session keeps rendering it.
        return GlanceAppWidgetKt.provideContent(widget, content, continuation);
    }
}

// What GlanceWidgetReceiver runs in Glance's own terms: one widget's update, the receiver's registration with GlanceAppWidgetManager, goAsync, the widget and id types, an action's key.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.content.BroadcastReceiver
import android.content.Context
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.logException
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import androidx.glance.appwidget.goAsync as glanceGoAsync

/**
 * An alias only, so WidgetWorker and core.Worker are one type and values pass between them
 * unchanged.
 */
typealias WidgetWorker = core.Worker

/**
 * An alias, not a wrapper: a WidgetId is a Glance AppWidgetId, so values go to Glance calls
 * without conversion.
 */
typealias WidgetId = AppWidgetId

/** The key of the lambda action a widget click asks for. */
class ActionBlock(@JvmField val key: String)

/** Composes one widget and sends it to the AppWidgetManager (Glance's update, through its session). */
class WidgetUpdateTask(
    private val receiver: GlanceWidgetReceiver,
    private val context: Context,
    private val appWidgetId: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Updates only the one widget id held here, through the receiver's glanceAppWidget; unlike
     * ManagerUpdateTask nothing is caught, so a failure reaches whoever runs this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = receiver.glanceAppWidget.update(context, appWidgetId)
}

/** Records the receiver and its widget with GlanceAppWidgetManager (which finds the widgets' ids by it); a failure is logged. */
class ManagerUpdateTask(
    private val context: Context,
    private val receiver: GlanceWidgetReceiver,
    // The first commit's lambda number for this body; one body here.
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancellation is caught on its own and ends the block without a log entry; any other
        // Throwable is logged through Glance's logException and not rethrown, so a failed
        // registration never fails the broadcast.
        try {
            GlanceAppWidgetManager(context).updateReceiver(receiver, receiver.glanceAppWidget)
        } catch (e: CancellationException) {
        } catch (t: Throwable) {
            logException(t)
        }
    }
}

/** Glance's goAsync: runs the block in a coroutine while the broadcast is kept alive. */
fun BroadcastReceiver.goAsync(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) =
    glanceGoAsync(context, block)

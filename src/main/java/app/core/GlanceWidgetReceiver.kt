/*
 * Routes app widget broadcasts into coroutines: each entry point first checks isHandled and, when
 * it returns false, hands a suspend block to goAsync on Dispatchers.Default. Every block starts
 * launchInit, which launches a manager update without waiting for it, and then works through
 * WidgetWorker instances from createWorker. Locale changes and debug updates are turned into
 * onUpdate calls, and lambda-trigger intents run the action with the given key on one widget.
 */
package app.core

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * AppWidgetProvider that handles widget broadcasts in coroutines
 * through the worker returned by [createWorker].
 */

abstract class GlanceWidgetReceiver : GlanceAppWidgetReceiver() {

    val scope: CoroutineDispatcher = Dispatchers.Default
    abstract fun createWorker(): WidgetWorker
    /**
     * Both getters call createWorker on every read, so no worker instance is kept between calls.
     */
    override val glanceAppWidget: GlanceAppWidget get() = createWorker()
    val provider: GlanceAppWidget get() = createWorker()

    suspend fun CoroutineScope.updateAll(context: Context, appWidgetIds: IntArray) {
        launchInit(context)
        // Widgets are processed one after another here, unlike in updateEach.
        for (appWidgetId in appWidgetIds) {
            createWorker().process(context, appWidgetId)
        }
    }

    suspend fun CoroutineScope.runAction(context: Context, appWidgetId: Int, key: String) {
        launchInit(context)
        val worker = createWorker()
        // The action key is wrapped in an ActionBlock and passed to update for this single widget
        // id.
        worker.update(context, WidgetId(appWidgetId), null, ActionBlock(key))
    }

    suspend fun CoroutineScope.applyOptions(context: Context, appWidgetId: Int, newOptions: Bundle) {
        launchInit(context)
        createWorker()
    }

    // Runs one task per widget concurrently and waits for all of them
    suspend fun CoroutineScope.updateEach(context: Context, appWidgetIds: IntArray) {
        launchInit(context)
        appWidgetIds.map {
            async(block = WidgetUpdateTask(this@GlanceWidgetReceiver, context, it))
        }.awaitAll()
    }

    fun CoroutineScope.launchInit(context: Context) {
        // launch returns at once, so the widget work that follows each call starts without waiting
        // for this task.
        launch(block = ManagerUpdateTask(context, this@GlanceWidgetReceiver, 26))
    }

    final override fun onReceive(context: Context, intent: Intent) {
        try {
            when (intent.action) {
                Intent.ACTION_LOCALE_CHANGED, "androidx.glance.appwidget.action.DEBUG_UPDATE" -> {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    val componentName = ComponentName(
                        context.packageName,
                        checkNotNull(this::class.java.canonicalName) { "no canonical name" },
                    )
                    // Explicit ids from the intent take precedence; otherwise every widget bound
                    // to this receiver class is updated.
                    val appWidgetIds = if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) {
                        intent.getIntArrayExtra(
                            AppWidgetManager.EXTRA_APPWIDGET_IDS,
                        )!!
                    } else {
                        appWidgetManager.getAppWidgetIds(componentName)
                    }
                    onUpdate(context, appWidgetManager, appWidgetIds)
                }

                ACTION_TRIGGER_LAMBDA -> {
                    val key = intent.getStringExtra(EXTRA_ACTION_KEY)
                        ?: error("Intent is missing ActionKey extra")
                    // -1 serves as the missing-value default, so an intent without the id fails
                    // with an error that is logged below.
                    val glanceId = intent.getIntExtra(EXTRA_APPWIDGET_ID, -1)
                        .takeIf { it != -1 } ?: error("Intent is missing AppWidgetId extra")
                    if (!isHandled(context, ReceiverCall(0, glanceId, this, key))) {
                        goAsync(scope) { runAction(context, glanceId, key) }
                    }
                }

                else -> super.onReceive(context, intent)
            }
        } catch (e: CancellationException) {
        } catch (t: Throwable) {
            // Cancellation is dropped silently; any other failure while dispatching, including the
            // missing-extra errors above, is only logged, so no exception escapes onReceive.
            Log.e("GlanceAppWidget", "Error in Glance App Widget", t)
        }
    }

    final override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        if (!isHandled(context, ReceiverIdsCall(this, appWidgetIds, 1))) {
            goAsync(scope) { updateEach(context, appWidgetIds) }
        }
    }

    final override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        if (!isHandled(context, ReceiverCall(1, appWidgetId, this, newOptions))) {
            goAsync(scope) { applyOptions(context, appWidgetId, newOptions) }
        }
    }

    final override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        if (!isHandled(context, ReceiverIdsCall(this, appWidgetIds, 0))) {
            // Deleted ids go through updateAll, which processes them one at a time.
            goAsync(scope) { updateAll(context, appWidgetIds) }
        }
    }

    /**
     * Names for the lambda-trigger intent and its extras; such an intent must carry both
     * EXTRA_ACTION_KEY and EXTRA_APPWIDGET_ID.
     */
    companion object {

        internal const val ACTION_TRIGGER_LAMBDA =
            "ACTION_TRIGGER_LAMBDA"

        internal const val EXTRA_ACTION_KEY =
            "EXTRA_ACTION_KEY"

        internal const val EXTRA_APPWIDGET_ID = "EXTRA_APPWIDGET_ID"
    }
}

// Glance's GlanceAppWidget as the widget receivers create it: what the receiver asks of it (a deleted widget, an action) is Glance's own.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package core

import android.content.Context
import android.os.Bundle
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.GlanceAppWidget
import app.core.ActionBlock

abstract class Worker : GlanceAppWidget() {
    /** The widget was removed: Glance closes its session and deletes its state. */
    suspend fun process(context: Context, appWidgetId: Int) = glance.deleted(context, appWidgetId)

    /** Runs the widget's lambda action in its session, starting one if none runs. */
    suspend fun update(context: Context, id: AppWidgetId, options: Bundle?, block: ActionBlock) =
        glance.triggerAction(context, id.appWidgetId, block.key, options)

    // Glance's own members are reached through its type (the compiler makes no copies of them here).
    private val glance: GlanceAppWidget get() = this
}
